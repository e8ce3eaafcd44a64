/*
 * An immutable request event: both filters are fixed at construction and only read through the
 * getters, so a posted instance cannot change while subscribers handle it. Neither value is
 * checked, so either may be null.
 */
package com.dralerix.common.event;

/**
 * Asks (through RxBus) for the MDT consultation list of one team in one consultation state; the
 * answer comes back as GetTeamListEvent.
 */
public class GetConsultationTeamEvent {
    private final String consultation_status;
    private final String consultation_team_id;

    public GetConsultationTeamEvent(String consultation_status, String consultation_team_id) {
        this.consultation_status = consultation_status;
        this.consultation_team_id = consultation_team_id;
    }

    public String getConsultation_status() {
        return consultation_status;
    }

    public String getConsultation_team_id() {
        return consultation_team_id;
    }
}
