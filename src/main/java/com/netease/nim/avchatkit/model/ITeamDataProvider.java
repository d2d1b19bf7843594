package com.netease.nim.avchatkit.model;

/**
 * Display names of team call members, supplied by the application.
 */
public interface ITeamDataProvider {
    String getDisplayNameWithoutMe(String teamId, String account);

    String getTeamMemberDisplayName(String teamId, String account);
}
