package com.valnorio.data;

/**
 * Plain holder; the byte fields take the codes listed in their comments.
 */
public final class Task {
	public int taskId;
	public byte interfaceType;
	public byte baseType;
	public String taskLevelAndName;
	public byte taskCanAbandon;		//任务是否能够放弃：0-可以 1-不可以
	public byte taskIsShare;		//是否组队分享并完成：1-可以分享 2-不可以
	public byte taskExecuteType;	//任务的完成条件类型：1-手动完成 2-自动完成
	public byte taskGrade; //任务等级，1：蓝色等级，2：金色等级
	public byte taskState; //任务状态，1：可接状态，2：执行状态，3：完成状态
}
