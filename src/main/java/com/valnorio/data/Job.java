/*
 * Plain job record plus a static cache of job ids. setJobsId fills the cache from a Job array, so
 * that getJobId and getIndexById can map between a list position and an id.
 */
package com.valnorio.data;

public class Job {

	public String defName;

	public int jobId;
	/**十倍的国战军衔Id*/
	public int gzId;
	public String curName;

	private static int[] jobsId;

	public static void setJobsId(Job[] jobs, boolean needUpdata) {
		// The cache is rebuilt only when none exists yet or needUpdata is set; otherwise the
		// passed array is ignored.
		if (jobsId == null || needUpdata) {
			final int len = jobs.length;
			int[] jobsId = new int[len];

			for (int i = 0; i < len; i++) {
				jobsId[i] = jobs[i].jobId;
			}

			Job.jobsId = jobsId;
		}

	}

	public static int getJobId(int index) {
		return jobsId[index];
	}

	/**
	 * Linear scan that returns the first matching position, or -1 when the id is absent; it throws
	 * NullPointerException if setJobsId was never called.
	 */
	public static int getIndexById(int jobId) {
		int index = -1;

		final int len = jobsId.length;
		for (int i = 0; i < len; i++) {
			if (jobId == jobsId[i]) {
				index = i;
				break;
			}
		}

		return index;
	}
}
