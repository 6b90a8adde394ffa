/*
 * Builds a form with one label per Job showing its defName and, beside it, a text field prefilled
 * with its curName. Each edit to a field is written straight back into that Job's curName through
 * change(), which uses the field's id as the array index. On confirm, checkUp runs first: it holds
 * back the event and queues an alert naming the first job whose field is empty. setJobs must run
 * before init, because init reads the array to size the parallel tas and tfcs arrays.
 */
package com.valnorio.ui.frame.society;

import com.valnorio.data.Job;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.ComChangeListener;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.ui.frame.MessageAlert;

/**
 * 修改官衔界面
 */
public class ChanJobNameFrame extends Frame implements ComChangeListener{

	private Job[] jobs;
	private TextArea[] tas;
	private TextFieldCompont[] tfcs;
	
	public ChanJobNameFrame(Job[] jobs){
		setJobs(jobs);
		defBounds();
		showFrame();
		setTitle("\u4fee\u6539\u5907\u6ce8");
		showTitle();
		setComTextId(0, 1);
		setComEvent(16839, 15000);
		setFrameType(FrameType.CHAN_JOB_NAME);
		init();
	}
	
	public void init(){
		removeAllComps();
		if(jobs != null){
			final int BEG_OFF_X = START_OFFX;
			final int BEG_OFF_Y = START_OFFY;
			int offX = BEG_OFF_X, offY = BEG_OFF_Y;
			final int len = jobs.length;
			tas = new TextArea[len];
			tfcs = new TextFieldCompont[len];
			// Every field is half the frame width and capped at 6 characters, whatever the length
			// of its label.
			final int tfcDefW = getWidth() >> 1;
			final int defJobNameLen = 6;
			int taMaxRight = 0;
			for(int i = 0; i < len; i++){
				TextArea ta = new TextArea(jobs[i].defName, offX, offY);
				addCom(ta);
				tas[i] = ta;
				TextFieldCompont tfc = new TextFieldCompont(ta.getWidth() + offX, offY);
				tfc.setText(jobs[i].curName);
				tfc.setComChangeListener(this);
				tfc.setWidth(tfcDefW);
				tfc.setMaxSize(defJobNameLen);
				// The id equals the row's index in jobs, tas and tfcs, and change() relies on this
				// to find the Job to update.
				tfc.setId(i);
				addCom(tfc);
				tfcs[i] = tfc;
				if(ta.getRightX() > taMaxRight){
					taMaxRight = ta.getRightX();
				}
				// Anchoring the label at the field's centre Y aligns each row; offY then moves
				// down by the field height plus SPACE.
				ta.setAnchorY(tfc.getCenterY());
				ta.setAnchor(2);
				offY += tfc.getHeight() + SPACE;
			}
			// This second pass runs once the rightmost label edge is known and moves every field
			// to start there, so the fields form one column; e.g. labels ending at x 80 and x 96
			// put both fields at x 96.
			for(int i = 0; i < len; i++){
				tfcs[i].setAnchorX(taMaxRight);
			}
		}
	}
	
	public Job[] getJobs() {
		return jobs;
	}

	public void setJobs(Job[] jobs) {
		this.jobs = jobs;
	}
	
	public void change(Component com) {
		if(com instanceof TextFieldCompont){
			TextFieldCompont tfc = (TextFieldCompont) com;
			jobs[tfc.getId()].curName = tfc.getText();
		}
	}
	
	protected boolean checkUp(){
		boolean canDoEvent = true;
		final int len = tas.length;
		for(int i = 0; i < len; i++){
			String str = tfcs[i].getText();
			if(str == null || str.length() == 0){
				StringBuffer buffer = new StringBuffer(12);
				buffer.append(tas[i].getText());
				buffer.append("\u65b0\u5907\u6ce8\u540d\u4e0d\u80fd\u4e3a\u7a7a\uff01");
				MessageAlert.addAMsg(buffer);
				canDoEvent = false;
				break;
			}
		}
		return canDoEvent;
	}
	
	public void doLComEven(){
		if(checkUp()){
			super.doLComEven();
		}
	}
}
