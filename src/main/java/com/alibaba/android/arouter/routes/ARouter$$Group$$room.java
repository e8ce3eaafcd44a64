/*
 * Registers three patient-search, selection and invite screens under the room group, all below
 * /room/createroom/. Each key is camel case while its stored path is lower case. None of the three
 * routes declares parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavan.patient.ui.room.roomcreate.RoomSearchPatientActivity;
import com.sysavan.patient.ui.room.roomcreate.RoomSelectPatientActivity;
import com.sysavan.patient.ui.room.roomlist.RoomInvitePatientsActivity;

import java.util.Map;

public class ARouter$$Group$$room implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Callers must match the key's case exactly, for example "roomSearchPatient", because the
    // lower-cased path is not used as the key.
    atlas.put("/room/createroom/roomSearchPatient", RouteMeta.build(RouteType.ACTIVITY, RoomSearchPatientActivity.class, "/room/createroom/roomsearchpatient", "room", null, -1, Integer.MIN_VALUE));
    atlas.put("/room/createroom/roomSelectPatient", RouteMeta.build(RouteType.ACTIVITY, RoomSelectPatientActivity.class, "/room/createroom/roomselectpatient", "room", null, -1, Integer.MIN_VALUE));
    // This key opens RoomInvitePatientsActivity, which is imported from the roomlist package even
    // though its path sits under createroom.
    atlas.put("/room/createroom/roominvitePatients", RouteMeta.build(RouteType.ACTIVITY, RoomInvitePatientsActivity.class, "/room/createroom/roominvitepatients", "room", null, -1, Integer.MIN_VALUE));
  }
}
