/*
 * Builds a tower-floor info panel from one Message: it stores the difficulty and floor numbers,
 * then lays out top-down a row of action buttons, a separator, a description, a centered block of
 * reward grids, another separator and a bottom text area that fills the remaining height. init
 * clears all components first, so it can be rerun with a new Message.
 */
package com.valnorio.ui.frame;

import com.valnorio.comm.Message;
import com.valnorio.data.Goods;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextArea;

public class SeeLdtInfFrame extends Frame
{
	private int lv;
	private byte difficulty;
	private int maxLv;
	private int maxLvPassed;

	public SeeLdtInfFrame( Message m )
	{
		defBounds();
		showFrame();
		setFrameType( FrameType.SEE_DLT );
		setComTextId( 0, 1 );
		setComEvent( 15003, 15000 );
		showTitle();
		setShowSeleGrid( true );
		init( m );
	}

	public synchronized void init( Message m )
	{
		removeAllComps();
		// Byte parameter 0 holds the difficulty at index 1; value 1 selects the ordinary title and
		// adds the hang-up button, and any other value selects the hard title.
		byte type = m.getByteParameter( 0 )[1];
		setDifficulty( type );
		int lv = m.getIntParameter( 1 );
		setLv( lv );
		int maxLv_p = m.getIntParameter( 2 );
		setMaxLvPassed( maxLv_p );
		int maxLv = m.getIntParameter( 3 );
		setMaxLv( maxLv );
		if ( type == 1 ) // difficulty 普通难度
		{
			setTitle( "锁妖塔-普通难度" );
		}
		else
		{
			setTitle( "锁妖塔-困难难度" );
		}

		int x = START_OFFX;
		int y = START_OFFY;
		x += SPACE;
		Button enterB = Button.createImageButton( "进入", x, y, 6 );
		enterB.canSelectedAndPointed();
		enterB.setEvent( 16205 );
		addCom( enterB );
		x += enterB.getWidth() + SPACE;
		Button b;
		if ( type == 1 )
		{
			b = Button.createImageButton( "挂机", x, y, 6 );
			b.canSelectedAndPointed();
			b.setEvent( 16206 );
			addCom( b );
			x += b.getWidth() + SPACE;
		}

		// The next-floor button appears only below the top floor; when lv equals maxLv it is left
		// out and the floor-select button moves left into its place.
		if ( lv < maxLv )
		{
			b = Button.createImageButton( "下一层", x, y, 6 );
			b.canSelectedAndPointed();
			b.setEvent( 16207 );
			addCom( b );
			x += b.getWidth() + SPACE;
		}

		b = Button.createImageButton( "选择楼层", x, y, 6 );
		b.canSelectedAndPointed();
		b.setEvent( 16208 );
		addCom( b );
		x += b.getWidth() + SPACE;

		x = START_OFFX;
		y += enterB.getHeight() + SPACE;

		SeparateItem sep = new SeparateItem( this, y );
		addCom( sep );

		y += sep.getHeight() + SPACE;

		String str = m.getParameter( 4 );
		TextArea ta = new TextArea( x, y, getWidth() - ( SPACE << 1 ), str );
		addCom( ta );
		y += ta.getHeight();

		int offset = 6;
		// Each reward uses four parameters after the first six, so 14 parameters give (14 - 6) >>
		// 2 = 2 rewards; with 0 rewards the loop never runs, so the modulo by a zero row size is
		// never reached.
		int num = ( m.getParamNums() - offset ) >> 2;
		int evgNum = Grid.getGridNumALine( this );
		int girdNumAline = ( num < evgNum ? num : evgNum );
		int tempX = ( getWidth() - ( Grid.GRID_WIDTH * girdNumAline + SPACE * ( girdNumAline - 1 ) ) ) >> 1;
		for ( int i = 0; i != num; i++ )
		{
			Goods g = new Goods();
			g.goodsId = m.getIntParameter( offset++ );
			byte[] bytes = m.getByteParameter( offset++ );

			g.bindType = bytes[0];
			g.grade = bytes[1];
			g.name = m.getParameter( offset++ );
			g.imageId = m.getIntParameter( offset++ );
			g.typePara = 0;
			// The first grid of each row, i = 0 included, resets x to the centered start and moves
			// y down a row.
			if ( ( i % girdNumAline ) == 0 )
			{
				x = tempX;
				y += ( Grid.GRID_HEIGHT + SPACE );
			}
			else
			{
				x += ( Grid.GRID_WIDTH + SPACE );
			}
			Grid grid = new Grid( this, g, x, y );
			grid.setAnchor( 32 );
			grid.setEvent( 15052 );
			addCom( grid );
		}
		y += SPACE;

		sep = new SeparateItem( this, y );
		addCom( sep );
		y += sep.getHeight() + SPACE;

		x = START_OFFX;
		int w = getWidth() - ( x << 1 );
		int h = getHeight() - y - BOTTOM_Y;
		str = m.getParameter( 5 );

		ta = new TextArea( str, x, y, w, h );
		addCom( ta );
	}

	public int getLv()
	{
		return lv;
	}

	public void setLv( int lv )
	{
		this.lv = lv;
	}

	public byte getDifficulty()
	{
		return difficulty;
	}

	public void setDifficulty( byte difficulty )
	{
		this.difficulty = difficulty;
	}

	public int getMaxLv()
	{
		return maxLv;
	}

	public void setMaxLv( int maxLv )
	{
		this.maxLv = maxLv;
	}

	public int getMaxLvPassed()
	{
		return maxLvPassed;
	}

	public void setMaxLvPassed( int maxLvPassed )
	{
		this.maxLvPassed = maxLvPassed;
	}
}
