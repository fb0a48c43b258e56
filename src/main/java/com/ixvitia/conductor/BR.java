/*
 * Holds one int constant per name, numbered 0 to 34 with no gaps or repeats, where the names run
 * in ASCII order so capitalised names come before lowercase ones. Code that stores or compares
 * these ids relies on each one being distinct.
 */
package com.ixvitia.conductor;

public class BR {
  /**
   * Zero is held by this entry alone, and every other name starts from 1.
   */
  public static final int _all = 0;

  public static final int Country = 1;

  public static final int OtpViewModel = 2;

  public static final int absentStudentCount = 3;

  public static final int adapter = 4;

  public static final int callback = 5;

  public static final int confirmQuestion = 6;

  public static final int data = 7;

  public static final int dialoueType = 8;

  public static final int dropStudentCount = 9;

  public static final int eventsListener = 10;

  public static final int flag = 11;

  public static final int floatingIcon = 12;

  public static final int headline = 13;

  public static final int inBusStudentCount = 14;

  public static final int isBulkDropAvailable = 15;

  public static final int isForConformation = 16;

  public static final int isLoading = 17;

  public static final int isManualEnabled = 18;

  public static final int isSearch = 19;

  public static final int message = 20;

  public static final int parent = 21;

  public static final int pickDropIcon = 22;

  public static final int pickDropText = 23;

  public static final int showTimer = 24;

  public static final int student = 25;

  public static final int studentActionCallBacks = 26;

  public static final int timeCount = 27;

  public static final int totalStudents = 28;

  public static final int trip = 29;

  public static final int tripDetail = 30;

  public static final int tripDetailViewModel = 31;

  public static final int viewModel = 32;

  public static final int viewType = 33;

  /**
   * Only the case of one letter separates this from viewModel, yet the two hold different ids, 34
   * and 32, so swapping them would select a different entry.
   */
  public static final int viewmodel = 34;
}
