package app.injection2;

/**
 * Passed to ActivityMembersInjector3 to select kind 16, OnBoardingActivity.
 */
public abstract class OnBoardingKey {}
