/*
 * Shows the details of one skill from a Message and, for the viewer's own skill, adds buttons for
 * comprehending it. The ids and state read from the Message are kept in fields so the handlers
 * behind the button events can read them later through the getters.
 */
package com.valnorio.ui.frame;

import com.valnorio.comm.Message;
import com.valnorio.data.Goods;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.TextArea;

public class SeeSkillFrame extends Frame
{
	private int actorId;
	private int mijiId;
	private int skillId;
	private byte skillState;

	public SeeSkillFrame( Message m )
	{
		defBounds();
		showFrame();
		setFrameType( FrameType.SEE_KUNGFU );
		setTitle( "武功详情" );
		showTitle();
		init( m );
	}

	// byte param 0: [1] own skill flag, [2] skill state;
	// int params 1-3: actorId, mijiId, skillId;
	// param 4: info text
	public void init( Message m )
	{
		boolean seeMine = ( ( m.getByteParameter( 0 )[1] == 0 ) ? true : false ); // 为0我的武功，否则他人
		byte type = m.getByteParameter( 0 )[2];
		// Buttons appear only for the viewer's own skill in a state other than 2; without them the
		// text area takes nearly the whole height.
		boolean hasB = ( seeMine && ( type != 2 ) ); // 有按钮
		int actorId = m.getIntParameter( 1 );
		int mijiId = m.getIntParameter( 2 );
		int skillId = m.getIntParameter( 3 );

		setActorId( actorId );
		setMijiId( mijiId );
		setSkillId( skillId );
		setSkillState( type );

		// With buttons the text takes three quarters of the height, e.g. 320 gives 240; without
		// them it takes the height minus twice (START_OFFY + SPACE).
		int h = ( hasB ? ( getHeight() * 3 >> 2 ) : ( getHeight() - ( ( ( START_OFFY + SPACE ) << 1 ) ) ) );
		int y = START_OFFY;
		TextArea ta = new TextArea( m.getParameter( 4 ), getWidth() >> 1, y, getWidth() - ( START_OFFX << 1 ), h, 1 );
		addCom( ta );
		y += SPACE + h;

		if ( hasB )
		{
			setComTextId( 3, 1 );
			setComEvent( -1, 15000 );

			Button b1 = Button.createButton( "马上领悟", 0, 0 );
			// x splits the width left after two button widths into three equal gaps, e.g. (240 - 2
			// * 60) / 3 = 40.
			int x = ( getWidth() - ( b1.getWidth() << 1 ) ) / 3;
			b1.setPosition( x, y );
			b1.setEvent( 15411 );

			Button b2 = Button.createButton( "加速领悟", getWidth() - x, y, 8 );
			b2.setEvent( 21 );
			Grid g = new Grid( this, Goods.getNullGoods(), 0, 0 );
			Goods r1 = new Goods();
			r1.type1 = 2;
			r1.type2 = 3;
			g.setSeleAppoGoodsOnly( true );
			g.setGoodsTypes( r1 );
			g.setOpenBagChanTitle( true );
			g.setBagTitle( "请选择乾坤珠" );
			g.setOpenBag2Goods( true );
			// The Grid travels with the second button and limits the bag picker to goods with
			// type1 2 and type2 3.
			b2.carryData = g;

			// State 1 shows only the second button, centered, and selects it; other states show
			// both buttons and select the first.
			if ( type == 1 )
			{
				b2.setAnchorX( getWidth() >> 1 );
				b2.setAnchor( 1 );
				b2.setEvent( 21 );

				addCom( b2 );
			}
			else
			{
				addCom( b1 );
				addCom( b2 );
			}
			UIManager.bagNeedInit();
			y += ( b1.getHeight() + SPACE );

			setSeleCom( ( type == 1 ) ? b2 : b1 );
		}
		else
		{
			setComTextId( -1, 1 );
			setComEvent( -1, 15000 );
		}
	}

	public int getActorId()
	{
		return actorId;
	}

	public void setActorId( int actorId )
	{
		this.actorId = actorId;
	}

	public int getMijiId()
	{
		return mijiId;
	}

	public void setMijiId( int mijiId )
	{
		this.mijiId = mijiId;
	}

	public int getSkillId()
	{
		return skillId;
	}

	public void setSkillId( int skillId )
	{
		this.skillId = skillId;
	}

	public byte getSkillState()
	{
		return skillState;
	}

	public void setSkillState( byte skillState )
	{
		this.skillState = skillState;
	}
}
