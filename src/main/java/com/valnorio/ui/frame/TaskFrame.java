/*
 * Builds one of four task screens from a server Message: a single task's details, the
 * accepted-task list, the acceptable-task list, or the daily bounty list. The constructor stores
 * the type and calls init, which clears the frame and sends the Message to a builder that reads
 * its parameters by position and adds components. The fields task, awardCg and allTasks keep what
 * the builders made, and later calls read them: setNpcSee, getTask, getChoiGoodsId, setTaskState
 * and popList. popList uses the frame type, day-task flag, task state, NPC view and reward
 * selection to fire an event directly, open a reward confirmation, or open a menu of event ids.
 */
package com.valnorio.ui.frame;

import com.valnorio.comm.Message;
import com.valnorio.control.DealUI;
import com.valnorio.data.Goods;
import com.valnorio.data.Task;
import com.valnorio.res.image.ImageManager;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.ChoiceGroup;
import com.valnorio.ui.base.ChoiceGroupTitle;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.ListOption;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextArea;
import com.valnorio.util.Tools;

public class TaskFrame extends Frame {

	public static final byte TYPE_TASK_DETAIL = 0;

	public static final byte TYPE_ACCEPTED_TASK = 1;

	public static final byte TYPE_CAN_ACCEPT_TASK = 2;

	public static final byte TYPE_DAY_TASK = 3;

	/**
	 * Fixed-reward goods are stored in an array of this size, so a message with more than three
	 * fixed goods throws ArrayIndexOutOfBoundsException while being parsed.
	 */
	private static final int FIXED_AWARD_GRIDS = 3;

	/**
	 * Same bound for optional goods; exactly this many choice grids are laid out, with empty ones
	 * holding null goods.
	 */
	private static final int CHOI_AWARD_GRIDS = 3;

	/**
	 * Set once in the constructor; it picks the builder in init, the list branch in getTask and
	 * the menu branch in popList.
	 */
	private byte type;

	/**
	 * Only changed through setNpcSee; in detail frames it decides whether accept/submit fire
	 * directly or only a transfer/abandon menu appears.
	 */
	private boolean isNpcSee;

	private Task task;

	/**
	 * Non-null only after a non-daily detail message contained optional goods; hasAwardCg guards
	 * every use.
	 */
	private ChoiceGroup awardCg;

	/**
	 * Hint text from parameter 1 of the daily message, redrawn below the refresh buttons each time
	 * initDayTaskComs runs.
	 */
	private String bottoMAlert;

	/**
	 * Kept so setTaskState can edit or shrink the daily list and rebuild the components from it.
	 */
	private Task[] allTasks;

	private boolean isDayTask;

	/**
	 * type must be assigned before init because init switches on it; init runs last so its
	 * components use the bounds set by the calls above.
	 */
	public TaskFrame(byte type, Message msg) {
		this.type = type;
		showFrame();
		showTitle();
		defBounds();
		setRComTextId(1);
		setComEvent(-1, 15000);
		setShowSeleGrid(true);
		setComMoveOneLine(true);
		init(msg);
	}

	/**
	 * Clearing all components first lets init be called again with a fresh message to refresh the
	 * same frame.
	 */
	public synchronized void init(Message msg) {
		removeAllComps();
		switch (type) {
		case TYPE_TASK_DETAIL:
			setFrameType(FrameType.TASK);
			initTaskDetail(msg);
			break;
		case TYPE_ACCEPTED_TASK:
			setFrameType(FrameType.TASK_ACCEPTED);
			initAcceptTask(msg);
			break;
		case TYPE_CAN_ACCEPT_TASK:
			setFrameType(FrameType.TASK_CAN_ACCEPT);
			initAcceptTask(msg);
			break;
		case TYPE_DAY_TASK:
			setFrameType(FrameType.DAY_TASK);
			initDayTask(msg);
			break;
		}
	}

	private synchronized void initAcceptTask(Message msg) {
		int offX = START_OFFX;
		int offY = START_OFFY;
		if (type == TYPE_ACCEPTED_TASK) {
			setTitle("已接任务列表");
		} else {
			setTitle("可接任务列表");
		}
		setLComTextId(3);
		int paramIndex = 1;
		// Parameter 0 is skipped and each task takes three parameters (id, name, a byte pair); for
		// example 7 parameters give (7-1)/3 = 2 tasks.
		int taskNum = (msg.getParamNums() - paramIndex) / 3;
		Task[] tasks = new Task[taskNum];
		for (int i = 0; i != taskNum; i++) {
			Task task = new Task();
			task.taskId = msg.getIntParameter(paramIndex++);
			task.taskLevelAndName = msg.getParameter(paramIndex++);
			// First byte is the task state, second the execute type.
			byte[] bytes = msg.getByteParameter(paramIndex++);
			task.taskState = bytes[0];
			task.taskExecuteType = bytes[1];
			tasks[i] = task;
		}
		int w = getWidth() - (offX << 1);
		int h = getHeight() - offY - BOTTOM_Y;
		ListOption list = new ListOption((byte) 10,
				tasks, offX, offY, w, h);
		list.setCallBackFrame(this);
		addCom(list);
	}

	private synchronized void initDayTask(Message msg) {
		setDayTask(true);
		setTitle("悬赏任务");
		setLComTextId(3);

		int nextIndex = 1;
		bottoMAlert = msg.getParameter(nextIndex++);
		// Parameters 0 and 1 are not task data, so 8 parameters give (8-2)/3 = 2 tasks read from
		// index 2 on.
		int taskNums = (msg.getParamNums() - 2) / 3;
		allTasks = new Task[taskNums];

		for (int i = 0; i != taskNums; i++) {
			Task task = new Task();
			task.taskId = msg.getIntParameter(nextIndex++);
			task.taskLevelAndName = msg.getParameter(nextIndex++);
			task.taskState = msg.getByteParameter(nextIndex++)[0];
			allTasks[i] = task;
		}

		initDayTaskComs();
	}

	private synchronized void initTaskDetail(Message msg) {
		int offX = START_OFFX;
		int offY = START_OFFY;
		// A first byte of 10 in parameter 0 marks a daily task; in that layout no goods are read,
		// so goodsNum stays 0. Otherwise the state is the second byte of parameter 0 and goods
		// follow from index 4 in groups of five, e.g. 14 parameters give (14-4)/5 = 2 goods.
		boolean isDayTask = msg.getByteParameter(0)[0] == 10;
		setDayTask(isDayTask);
		setTitle("任务明细");

		int textHeight = getHeight() >> 1;
		String text;
		Task task = new Task();

		int paramIndex = 0;
		int goodsNum = 0;
		if (isDayTask) {
			task.taskId = msg.getIntParameter(1);
			task.taskState = msg.getByteParameter(2)[0];
			text = msg.getParameter(3);
		} else {
			task.taskState = msg.getByteParameter(0)[1];
			task.taskId = msg.getIntParameter(1);
			task.taskLevelAndName = msg.getParameter(2);
			text = msg.getParameter(3);
			paramIndex = 4;

			goodsNum = (msg.getParamNums() - paramIndex) / 5;
		}
		// setTask also sets the left command text from the task state.
		setTask(task);
		TextArea ta = new TextArea(text, offX, offY, getWidth() - (offX << 1),
				textHeight);
		addCom(ta);
		offY = offY + ta.getHeight() + SPACE;
		if (goodsNum > 0) {
			Goods[] fixedGoods = new Goods[FIXED_AWARD_GRIDS];
			Goods[] choiGoods = new Goods[CHOI_AWARD_GRIDS];
			int fixedGoodsNum = 0, choiGoodsNum = 0;
			for (int i = 0; i != goodsNum; i++) {
				Goods goods = new Goods();
				byte[] bytes = msg.getByteParameter(paramIndex++);
				final byte isAward = bytes[0];//是否是固定奖励
				goods.grade = bytes[1];
				goods.goodsId = msg.getIntParameter(paramIndex++);
				goods.imageId = msg.getIntParameter(paramIndex++);
				goods.name = msg.getParameter(paramIndex++);
				goods.num = msg.getIntParameter(paramIndex++);
				goods.typePara = 0;
				// A flag of 1 puts the goods in the fixed row; any other value makes it optional.
				if (isAward == 1) {
					fixedGoods[fixedGoodsNum++] = goods;
				} else {
					choiGoods[choiGoodsNum++] = goods;
				}
			}

			// Ids keep counting across both rows, so fixed grids get 1 to 3 and choice grids 4 to
			// 6.
			int gridId = 1;
			ChoiceGroupTitle cg;
			if (choiGoodsNum > 0) {
				cg = new ChoiceGroupTitle(this, new String[] { " 固定奖励 ",
						" 可选奖励 " }, offY);
				cg.setCanSelect(false);
			} else {
				cg = new ChoiceGroupTitle(this, new String[] { " 固定奖励 " }, offY);
			}
			addCom(cg);
			offY += cg.getHeight() + SPACE;

			// The fixed row starts under the first title tab.
			offX = cg.getOptionStartX(0);

			for (int i = 0; i != FIXED_AWARD_GRIDS; i++) {
				Grid grid = new Grid(this, Goods.getNullGoods(), offX, offY);
				grid.setEvent(15052);
				if (i < fixedGoodsNum) {
					grid.setGoods(fixedGoods[i]);
				}
				grid.setId(gridId++);
				addCom(grid);
				offX += (Grid.GRID_WIDTH + SPACE);
				if (i == 0) {
					// Only the first fixed grid takes the initial selection, empty or not.
					this.setSeleCom(grid);
				}
			}

			if (choiGoodsNum > 0) {
				// The choice group starts at whichever is further right: just after the fixed
				// grids or under the second tab.
				int choiOffX = cg.getOptionStartX(1);
				if (offX < choiOffX) {
					offX = choiOffX;
				}
				int cgW = (Grid.GRID_WIDTH + SPACE) * CHOI_AWARD_GRIDS;
				int cgH = Grid.GRID_HEIGHT;

				awardCg = new ChoiceGroup(offX, offY, cgW, cgH);
				awardCg.setShowSeleGrid(true);
				addCom(awardCg);
				// Grids inside the group are placed relative to it, so they start at 0,0.
				int gridX = 0;
				int gridY = 0;
				for (int i = 0; i != CHOI_AWARD_GRIDS; i++) {
					Grid grid = new Grid(this, Goods.getNullGoods(), gridX,
							gridY);
					grid.setEvent(15052);
					if (i < choiGoodsNum) {
						grid.setGoods(choiGoods[i]);
					}
					grid.setId(gridId++);
					awardCg.addCom(grid);
					gridX += (Grid.GRID_WIDTH + SPACE);
				}
				// Starting with no selection forces the player to pick; popList refuses to submit
				// until awargCgHasSeleted is true.
				awardCg.setSele(-1);
			}
			offY += Grid.GRID_HEIGHT + SPACE;
		}

		else {
			// With no rewards the text area stretches to five SPACE above the bottom, and the
			// scroll bar is recalculated for the new height.
			ta.setHeight(getHeight() - ta.getTopY() - (SPACE * 5));
			ta.calcScrollBar();
		}
	}

	/**
	 * Rebuilds the whole daily screen from allTasks and bottoMAlert; used after parsing and after
	 * setTaskState removes a task.
	 */
	private synchronized void initDayTaskComs() {
		removeAllComps();
		int offX;
		int offY = START_OFFY;
		int x = START_OFFX;
		int w = getWidth() - (x << 1);
		int h = getHeight() >> 1;
		ListOption list = new ListOption((byte) 10,
				allTasks, x, offY, w, h);
		list.setCallBackFrame(this);
		addCom(list);

		offY = offY + list.getHeight() + SPACE;
		SeparateItem sp = new SeparateItem(this, offY);
		this.addCom(sp);
		offY += SeparateItem.getDefHeight();

		// The two refresh buttons sit on either side of the centre, each two SPACE away from it.
		offX = (getWidth() >> 1) - (SPACE << 1);
		Button advancedButton = Button.createImageButton("^8高级刷新", offX, offY,
				6, 8);
		advancedButton.canSelectedAndPointed();
		advancedButton.setEvent(16240);
		addCom(advancedButton);

		offX = (getWidth() >> 1) + (SPACE << 1);
		Button normalButton = Button.createImageButton("^8普通刷新", offX, offY, 6,
				4);
		normalButton.canSelectedAndPointed();
		normalButton.setEvent(16238);
		addCom(normalButton);

		offY = offY + normalButton.getHeight();
		sp = new SeparateItem(this, offY);
		this.addCom(sp);
		offY += SeparateItem.getDefHeight();
		offY += SPACE;

		// If at least two text lines fit after reserving the height of image 36, the text area
		// takes the remaining height with the standard margin; otherwise it is shifted by the
		// image width past the left edge and may run to SPACE above the bottom.
		int spaceHeight = getHeight()
				- (BOTTOM_Y + offY + ImageManager.getImageHeight(36));
		int taHegiht;

		int taOffX;
		if (spaceHeight >= Tools.getCharHeight() << 1) {
			taHegiht = getHeight() - (BOTTOM_Y + offY);
			taOffX = START_OFFX;
		} else {
			taOffX = ImageManager.getImageWidth(36) - getleftX();
			if (taOffX < 0) {
				taOffX = 0;
			}
			taHegiht = getHeight() - (SPACE + offY);
		}
		// Addition binds tighter than the shift, so the width subtracts (SPACE + taOffX) * 2; with
		// SPACE 4 and taOffX 10 that is 28.
		TextArea ta = new TextArea(bottoMAlert, getWidth() >> 1, offY,
				getWidth() - (SPACE + taOffX << 1), taHegiht, 1);
		this.addCom(ta);
		offY = offY + ta.getHeight() + SPACE;

	}

	/**
	 * Updates only the first task with this id and returns; an unknown id or a frame without
	 * allTasks changes nothing. State 4 copies every other task, in order, into an array one
	 * shorter and rebuilds the screen.
	 */
	public synchronized void setTaskState(int taskId, byte state) {
		if (allTasks != null) {
			final int len = allTasks.length;
			for (int i = 0; i != len; i++) {
				if (allTasks[i].taskId == taskId) {
					allTasks[i].taskState = state;

					if (state == 4) {//移除该项
						Task[] tasks = new Task[len - 1];
						for (int j = 0, index = 0; j != len; j++) {
							if (i != j) {
								tasks[index++] = allTasks[j];
							}
						}
						allTasks = tasks;
						initDayTaskComs();
					}
					return;

				}
			}
		}
	}

	public boolean isNpcSee() {
		return isNpcSee;
	}

	/**
	 * Only detail frames react, and they need task set by init. For states 1 and 3 the NPC view
	 * shows text 7 or 6, otherwise 3; other states keep their text.
	 */
	public void setNpcSee(boolean isNpcSee) {
		this.isNpcSee = isNpcSee;
		if (this.type == TYPE_TASK_DETAIL) {
			switch (task.taskState) {
			case 1:
				if (isNpcSee) {
					this.setLComTextId(7);
				} else {
					this.setLComTextId(3);
				}
				break;
			case 3:
				if (isNpcSee) {
					this.setLComTextId(6);
				} else {
					this.setLComTextId(3);
				}
				break;
			}

		}
	}

	/**
	 * Returns 0 when there is no choice group, no selected grid, or the selected grid holds goods
	 * with a non-positive id.
	 */
	public int getChoiGoodsId() {
		int goodsId = 0;
		if (hasAwardCg()) {
			Component com = awardCg.getSelectedCom();
			if (com != null && com instanceof Grid) {
				Grid grid = (Grid) com;
				int id = grid.getGoods().goodsId;
				if (id > 0) {
					goodsId = id;
				}
			}
		}
		return goodsId;
	}

	public byte getType() {
		return type;
	}

	/**
	 * Detail frames return the parsed task; list frames return the data of the option selected
	 * inside the focused list, or null when focus is elsewhere, such as on a refresh button.
	 */
	public Task getTask() {
		Task task = null;
		switch (type) {
		case TYPE_TASK_DETAIL:
			task = this.task;
			break;
		case TYPE_ACCEPTED_TASK:
		case TYPE_CAN_ACCEPT_TASK:
		case TYPE_DAY_TASK:
			Component com = this.getSelectedCom();
			if (com != null && com instanceof ListOption) {
				ListOption list = (ListOption) com;
				com = list.getSelectedCom();
				if (com != null && com instanceof Option) {
					Option option = (Option) com;
					task = (Task) option.getData();
				}
			}
			break;
		}
		return task;
	}

	/**
	 * States 1, 2 and 3 map to left texts 7, 3 and 6; any other state keeps the current text.
	 */
	public void setTask(Task task) {
		this.task = task;
		switch (task.taskState) {
		case 1:
			this.setLComTextId(7);
			break;
		case 2:
			this.setLComTextId(3);
			break;
		case 3:
			this.setLComTextId(6);
			break;
		}
	}

	public boolean isDayTask() {
		return isDayTask;
	}

	public void setDayTask(boolean isDayTask) {
		this.isDayTask = isDayTask;
	}

	public byte getTaskState() {
		byte state = 0;
		Task task = getTask();
		if (task != null) {
			state = task.taskState;
		}
		return state;
	}

	public void doLComEven() {
		doEvent(17155);
	}

	public void enter() {
		doEvent(17154);
	}

	/**
	 * Returns true when it handled the action itself (fired an event, opened the confirmation or
	 * showed the alert) or opened a menu; false when there is no task or the state has no menu.
	 * isSoft places the menu bottom-left instead of centred.
	 */
	public boolean popList(boolean isSoft) {
		boolean added = false;
		Task task = getTask();
		if (task != null) {
			byte taskState = task.taskState;
			List list = null;
			switch (type) {
			case TYPE_TASK_DETAIL:
				if (isDayTask) {
					switch (taskState) {
					case 1:
						// An unaccepted daily task is accepted at once, with no menu.
						DealUI.doEvnentNotNewThread(this, 16234);
						return true;
					case 2:
						list = List
								.createDefList(
										new String[] { "任务传送", "任务放弃" },
										new int[] { 16221, 16235 });
						break;
					case 3:
						// With optional rewards a selection is required; the confirmation frame's
						// left command fires the submit event and closes the frame.
						if (hasAwardCg()) {
							if (awargCgHasSeleted()) {
								Grid grid = (Grid) awardCg.getSelectedCom();
								Goods goods = grid.getGoods();
								String title = "是否希望获得";
								String info = "?";
								AlertByGoodsFrame agFrame = new AlertByGoodsFrame(
										title, info, goods);
								agFrame.setLComEvent(16237);
								agFrame.setLComTextId(0);
								agFrame.setRComEvent(15000);
								agFrame.setRComTextId(1);
								agFrame.setColseAfterEnter(true);
								agFrame.init();
								UIManager.addFrame(agFrame);
							} else {
								MessageAlert.addAMsg("请选择可选物品后，点击确定提交！");
							}
							return true;
						} else {
							DealUI.doEvnentNotNewThread(this, 16237);
							return true;
						}
					}

				} else {
					switch (taskState) {
					case 1:// 未接任务提示接取
						// Accepting directly happens only in the NPC view; elsewhere only transfer
						// is offered.
						if (isNpcSee) {
							DealUI.doEvnentNotNewThread(this, 16220);
							return true;
						} else {
							list = List
									.createDefList(
											new String[] { "任务传送" },
											new int[] { 16221 });
						}
						break;
					case 2:// 已接任务
						list = List
								.createDefList(
										new String[] { "任务传送", "任务放弃" },
										new int[] { 16221, 16222 });
						break;
					case 3:// 完成任务提示提交
						if (isNpcSee) {
							if (hasAwardCg()) {
								if (awargCgHasSeleted()) {
									Grid grid = (Grid) awardCg
											.getSelectedCom();
									Goods goods = grid.getGoods();
									String title = "是否希望获得";
									String info = "?";
									AlertByGoodsFrame agFrame = new AlertByGoodsFrame(
											title, info, goods);
									agFrame.setLComEvent(16225);
									agFrame.setLComTextId(0);
									agFrame.setRComEvent(15000);
									agFrame.setRComTextId(1);
									agFrame.setColseAfterEnter(true);
									agFrame.init();
									UIManager.addFrame(agFrame);
								} else {
									MessageAlert
											.addAMsg("请选择可选物品后，点击确定提交！");
								}
								return true;
							} else {
								DealUI.doEvnentNotNewThread(this, 16225);
								return true;
							}
						} else {
							list = List
									.createDefList(
											new String[] { "任务传送", "任务放弃" },
											new int[] { 16221, 16222 });
						}
						break;
					}
				}
				break;
			case TYPE_ACCEPTED_TASK:
				list = List.createDefList(new String[] { "任务明细", "任务传送",
						"任务放弃" }, new int[] { 16224, 16221, 16222 });
				break;
			case TYPE_CAN_ACCEPT_TASK:
				list = List.createDefList(new String[] { "任务明细", "任务传送" },
						new int[] { 16224, 16221 });
				break;
			case TYPE_DAY_TASK:
				// States outside 1 to 3 leave list null, so no menu opens and false is returned.
				switch (taskState) {
				case 1:
					list = List.createDefList(new String[] { "任务明细", "接收任务" },
							new int[] { 16233, 16234 });
					break;
				case 2:
					list = List.createDefList(new String[] { "任务明细",
							"任务传送", "任务放弃" }, new int[] { 16233, 16221,
							16235 });
					break;
				case 3:
					list = List.createDefList(new String[] { "交任务", "任务明细",
							"任务放弃" }, new int[] { 16237, 16233, 16235 });
					break;
				}
			}
			if (list != null) {
				if (isSoft) {
					list.setPosLeftBottom();
				} else {
					list.setPosCenter();
				}
				// Setting this frame as father makes the chosen menu event come back to it.
				list.setFatherCom(this);
				UIManager.addFrame(list);
				added = true;
			}
		}
		return added;
	}

	/**
	 * Dereferences awardCg, so callers check hasAwardCg first, as popList does.
	 */
	public boolean awargCgHasSeleted() {
		return awardCg.hasSeleCom();
	}

	public boolean hasAwardCg() {
		return awardCg != null;
	}

	public ChoiceGroup getAwardCg() {
		return awardCg;
	}
}
