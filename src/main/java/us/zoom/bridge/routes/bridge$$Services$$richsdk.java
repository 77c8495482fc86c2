/*
 * Registers the implementation classes behind a fixed set of service interfaces with a router,
 * writing the same entries in two shapes. fullLoad fills a two-level map from interface name to
 * route path to ZmRouterInfo, so several implementations of one interface can sit side by side.
 * load fills a flat map from interface name straight to ZmRouterInfo, so only one implementation
 * per interface can remain. Every entry is a PROVIDER built from an implementation class, a route
 * path, a group string and a freshly created object from the factory package. The two methods
 * share no state and can run in either order, but they list the same entries in the same order and
 * must be edited together.
 */
package us.zoom.bridge.routes;

import com.belrozo.videobox.ContextServiceImpl;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ZmBusinessCommonServiceImpl;
import com.belrozo.videobox.ZmContactTelemetryServiceImpl;
import com.belrozo.videobox.ZmContactsServiceImpl;
import com.belrozo.videobox.ZmMainServiceImpl;
import com.belrozo.videobox.ZmPBXServiceImpl;
import com.belrozo.videobox.ZmPollingServiceImpl;
import com.belrozo.videobox.ZmQAServiceForOldImpl;
import com.belrozo.videobox.ZmSearchServiceImpl;
import com.belrozo.videobox.ZmSearchTelemetryServiceImpl;
import com.belrozo.videobox.ZmVideoBoxServiceImpl;
import com.belrozo.videobox.ZmWhiteboardServiceImpl;
import com.belrozo.videobox.aic.ZmChatAicServiceImpl;
import com.belrozo.videobox.bridge.ZmGenericAppBridgeServiceImpl;
import com.belrozo.videobox.confapp.personalmeeting.transcripts.ZmTranscriptPage;
import com.belrozo.videobox.conference.helper.NewMeetingChatHelperImpl;
import com.belrozo.videobox.conference.service.AdvisoryMessageCenterHostImpl;
import com.belrozo.videobox.conference.service.MeetingShareControllerHostImpl;
import com.belrozo.videobox.conference.service.RemoteControlHostImpl;
import com.belrozo.videobox.conference.service.ShareSourceHostImpl;
import com.belrozo.videobox.conference.service.SwitchSceneHostImpl;
import com.belrozo.videobox.conference.service.ToolbarControllerHostImpl;
import com.belrozo.videobox.conference.service.ZmMeetingServiceImpl;
import com.belrozo.videobox.fragment.IMMeetingFragment;
import com.belrozo.videobox.fragment.IMMyMeetingsFragment;
import com.belrozo.videobox.fragment.MyProfileFragment;
import com.belrozo.videobox.fragment.SettingAboutFragment;
import com.belrozo.videobox.fragment.tablet.settings.ZmNewSettingMeetingDialogFragment;
import com.belrozo.videobox.provider.ActivityNavigationProvider;
import com.belrozo.videobox.provider.IMWindowManagerImpl;
import com.belrozo.videobox.provider.ListenerAddOrRemoveProvider;
import com.belrozo.videobox.provider.RouterExecutorServiceProvider;
import com.belrozo.videobox.provider.RouterLoggerProvider;
import com.belrozo.videobox.provider.SubscriptionQualifyProvider;
import com.belrozo.videobox.provider.UIRouterV2Provider;
import com.belrozo.videobox.provider.UiRouterPageReplaceService;
import com.belrozo.videobox.provider.VideoBoxFragmentContainerProvider;
import com.belrozo.videobox.provider.VideoBoxNavigationProvider;
import com.belrozo.videobox.provider.args.GetUiRouterParamProvider;
import com.belrozo.videobox.provider.deeplink.NavigationExecutorFactory;
import com.belrozo.videobox.provider.deeplink.NavigationExecutorForMobile;
import com.belrozo.videobox.provider.deeplink.NavigationExecutorForTablet;
import com.belrozo.videobox.provider.deeplink.SimpleActivityCategaryProvider;
import com.belrozo.videobox.provider.deeplink.SimpleActivityProvider;
import com.belrozo.videobox.provider.deeplink.UiNavigationServiceImpl;
import com.belrozo.videobox.provider.deeplink.UiPageTabStatusProvider;
import com.belrozo.videobox.provider.deeplink.UiRouterNavigationPermissionProviderCheck;
import com.belrozo.videobox.provider.deeplink.UiRouterServiceImpl;
import com.belrozo.videobox.provider.deeplink2.NavBarRouterFactory;
import com.belrozo.videobox.provider.deeplink2.PageFeatureEnabledProvider;
import com.belrozo.videobox.provider.launcher.VideoBoxLauncherProvider;
import com.belrozo.videobox.provider.navigation.UiUriAssembleProvider;
import com.belrozo.videobox.signin.ZmSignInServiceImpl;
import com.belrozo.videobox.util.BridgeMMNewChatOptionHelper;
import com.belrozo.videobox.webwb.module.MeetingWebWbServiceImpl;
import com.belrozo.videobox.zr.ZmZRService;

import java.util.HashMap;
import java.util.Map;

import us.zoom.bridge.core.InterceptorServiceImpl;
import us.zoom.bridge.core.factory.InjectParserFactoryImpl;
import us.zoom.bridge.core.factory.ServiceFactoryImpl;
import us.zoom.bridge.routes.factory.a0;
import us.zoom.bridge.routes.factory.a1;
import us.zoom.bridge.routes.factory.a2;
import us.zoom.bridge.routes.factory.a3;
import us.zoom.bridge.routes.factory.b0;
import us.zoom.bridge.routes.factory.b1;
import us.zoom.bridge.routes.factory.b2;
import us.zoom.bridge.routes.factory.b3;
import us.zoom.bridge.routes.factory.c;
import us.zoom.bridge.routes.factory.c0;
import us.zoom.bridge.routes.factory.c1;
import us.zoom.bridge.routes.factory.c2;
import us.zoom.bridge.routes.factory.c3;
import us.zoom.bridge.routes.factory.d;
import us.zoom.bridge.routes.factory.d0;
import us.zoom.bridge.routes.factory.d1;
import us.zoom.bridge.routes.factory.d2;
import us.zoom.bridge.routes.factory.d3;
import us.zoom.bridge.routes.factory.e;
import us.zoom.bridge.routes.factory.e0;
import us.zoom.bridge.routes.factory.e1;
import us.zoom.bridge.routes.factory.e2;
import us.zoom.bridge.routes.factory.e3;
import us.zoom.bridge.routes.factory.f;
import us.zoom.bridge.routes.factory.f0;
import us.zoom.bridge.routes.factory.f1;
import us.zoom.bridge.routes.factory.f2;
import us.zoom.bridge.routes.factory.f3;
import us.zoom.bridge.routes.factory.g0;
import us.zoom.bridge.routes.factory.g1;
import us.zoom.bridge.routes.factory.g2;
import us.zoom.bridge.routes.factory.g3;
import us.zoom.bridge.routes.factory.h;
import us.zoom.bridge.routes.factory.h0;
import us.zoom.bridge.routes.factory.h1;
import us.zoom.bridge.routes.factory.h2;
import us.zoom.bridge.routes.factory.h3;
import us.zoom.bridge.routes.factory.i;
import us.zoom.bridge.routes.factory.i0;
import us.zoom.bridge.routes.factory.i1;
import us.zoom.bridge.routes.factory.i2;
import us.zoom.bridge.routes.factory.i3;
import us.zoom.bridge.routes.factory.j;
import us.zoom.bridge.routes.factory.j0;
import us.zoom.bridge.routes.factory.j1;
import us.zoom.bridge.routes.factory.j2;
import us.zoom.bridge.routes.factory.j3;
import us.zoom.bridge.routes.factory.k;
import us.zoom.bridge.routes.factory.k0;
import us.zoom.bridge.routes.factory.k1;
import us.zoom.bridge.routes.factory.k2;
import us.zoom.bridge.routes.factory.k3;
import us.zoom.bridge.routes.factory.l;
import us.zoom.bridge.routes.factory.l0;
import us.zoom.bridge.routes.factory.l1;
import us.zoom.bridge.routes.factory.l2;
import us.zoom.bridge.routes.factory.l3;
import us.zoom.bridge.routes.factory.m;
import us.zoom.bridge.routes.factory.m0;
import us.zoom.bridge.routes.factory.m1;
import us.zoom.bridge.routes.factory.m2;
import us.zoom.bridge.routes.factory.m3;
import us.zoom.bridge.routes.factory.n;
import us.zoom.bridge.routes.factory.n0;
import us.zoom.bridge.routes.factory.n1;
import us.zoom.bridge.routes.factory.n2;
import us.zoom.bridge.routes.factory.o;
import us.zoom.bridge.routes.factory.o0;
import us.zoom.bridge.routes.factory.o1;
import us.zoom.bridge.routes.factory.o2;
import us.zoom.bridge.routes.factory.p;
import us.zoom.bridge.routes.factory.p0;
import us.zoom.bridge.routes.factory.p1;
import us.zoom.bridge.routes.factory.p2;
import us.zoom.bridge.routes.factory.q;
import us.zoom.bridge.routes.factory.q0;
import us.zoom.bridge.routes.factory.q1;
import us.zoom.bridge.routes.factory.q2;
import us.zoom.bridge.routes.factory.r;
import us.zoom.bridge.routes.factory.r0;
import us.zoom.bridge.routes.factory.r1;
import us.zoom.bridge.routes.factory.r2;
import us.zoom.bridge.routes.factory.s;
import us.zoom.bridge.routes.factory.s0;
import us.zoom.bridge.routes.factory.s1;
import us.zoom.bridge.routes.factory.s2;
import us.zoom.bridge.routes.factory.t;
import us.zoom.bridge.routes.factory.t0;
import us.zoom.bridge.routes.factory.t1;
import us.zoom.bridge.routes.factory.t2;
import us.zoom.bridge.routes.factory.u;
import us.zoom.bridge.routes.factory.u0;
import us.zoom.bridge.routes.factory.u1;
import us.zoom.bridge.routes.factory.u2;
import us.zoom.bridge.routes.factory.v;
import us.zoom.bridge.routes.factory.v0;
import us.zoom.bridge.routes.factory.v1;
import us.zoom.bridge.routes.factory.v2;
import us.zoom.bridge.routes.factory.w;
import us.zoom.bridge.routes.factory.w0;
import us.zoom.bridge.routes.factory.w1;
import us.zoom.bridge.routes.factory.w2;
import us.zoom.bridge.routes.factory.x;
import us.zoom.bridge.routes.factory.x0;
import us.zoom.bridge.routes.factory.x1;
import us.zoom.bridge.routes.factory.x2;
import us.zoom.bridge.routes.factory.y;
import us.zoom.bridge.routes.factory.y0;
import us.zoom.bridge.routes.factory.y1;
import us.zoom.bridge.routes.factory.y2;
import us.zoom.bridge.routes.factory.z;
import us.zoom.bridge.routes.factory.z0;
import us.zoom.bridge.routes.factory.z1;
import us.zoom.bridge.routes.factory.z2;
import us.zoom.bridge.template.g;
import us.zoom.captions.ZmCaptionServiceImpl;
import us.zoom.clinical.notes.ZmClinicalNoteServiceImpl;
import us.zoom.clinical.notes.ui.ZmClinicalNotesFragment;
import us.zoom.docs.ConfZoomDocsServiceImpl;
import us.zoom.docs.PtZoomDocsServiceImpl;
import us.zoom.docs.ui.pt.ZoomDocsPtFragment;
import us.zoom.feature.bo.ZmBOServiceImpl;
import us.zoom.feature.newbo.ZmNewBOServiceImpl;
import us.zoom.feature.pbo.ZmPBOServiceImpl;
import us.zoom.feature.qa.ZmQAServiceImpl;
import us.zoom.frontline.fragment.shifts.ZmFrontLineShiftsFragment;
import us.zoom.frontline.fragment.today.ZmFrontLineTodayFragment;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;
import us.zoom.plist.newplist.ZmNewPListServiceImpl;
import us.zoom.premeeting.ZmPreMeetingServiceImpl;
import us.zoom.revenueaccelerator.ZRAServiceImpl;
import us.zoom.revenueaccelerator.ui.ZoomRevenueAcceleratorFragment;
import us.zoom.schedule.ZmScheduleServiceImpl;
import us.zoom.zapp.ZmPTZappServiceImpl;
import us.zoom.zapp.ZmZappConfServiceImpl;
import us.zoom.zapp.ZmZappInternalConfServiceImpl;
import us.zoom.zapp.ZmZappInternalPtServiceImpl;
import us.zoom.zapp.fragment.ZappFragment;
import us.zoom.zapp.fragment.ZappLauncherFragment;
import us.zoom.zclips.data.ZClipsServiceImpl;
import us.zoom.zclips.viewer.data.ZClipsViewerServiceImpl;
import us.zoom.zclips.viewer.entrance.ZClipsViewerEntryFragment;
import us.zoom.zimmsg.chatlist.MMChatsListFragment;
import us.zoom.zimmsg.chats.IMThreadsFragment;
import us.zoom.zimmsg.fragment.IMCommentsFragment;
import us.zoom.zimmsg.module.ZmIMChatServiceImpl;
import us.zoom.zimmsg.module.ZmIMJumpService;
import us.zoom.zimmsg.module.ZmIMSearchAppServiceImpl;
import us.zoom.zimmsg.module.ZmIMSmartSummaryServiceImpl;
import us.zoom.zimmsg.navigation2.provider.IMChatNavRouteProvider;
import us.zoom.zimmsg.provider.composebox.IMClientShortcutsControlFactory;
import us.zoom.zimmsg.provider.fragmentnav.IMCommentsFragmentNavProvider;
import us.zoom.zmeetingmsg.ZmMeetChatServiceImpl;
import us.zoom.zmeetingmsg.provider.composebox.MeetingClientShortcutControlFactory;
import us.zoom.zmsg.model.DlpAction;
import us.zoom.zmsg.model.GroupAction;
import us.zoom.zmsg.model.MentionGroupAction;
import us.zoom.zmsg.model.PinMsgAction;
import us.zoom.zmsg.provider.FragmentDefaultNavigationProvider;
import us.zoom.zmsg.provider.MsgBodyCodingProvider;
import us.zoom.zmsg.provider.SessionCommunicationProvider;
import us.zoom.zmsg.provider.SimpleActivityNavProvider;
import us.zoom.zmsg.richtext.CustomActionModeProvider;
import us.zoom.zmsg.view.mm.onlinefileviewer.ZmImOnlineFileViewerServiceImpl;
import us.zoom.zoomtasks.ZmPTTasksServiceImpl;
import us.zoom.zoomtasks.ui.ZmTasksFragment;
import us.zoom.zphone.zpbx.ui.PhonePBXTabFragment;
import us.zoom.zphone.zpbx.voicemail.external.chat.provider.PbxVMBusinessProvider;
import us.zoom.zphone.zpbx.voicemail.external.chat.provider.VoicemailManagerProvider;
import us.zoom.zphone.zpsi.ui.PhoneCallFragment;
import us.zoom.zphone.zpsi.ui.avaya.AvayaPhoneCallFragment;
import us.zoom.zphone.zpsi.ui.mitel.MitelPhoneCallFragment;
import us.zoom.zspaces.view.ZmSpacesFragment;

/**
 * The class has no fields, so one instance can fill any number of maps. Each call builds new
 * ZmRouterInfo objects and new factory-package objects rather than reusing ones from an earlier
 * call. The simple name g here means the imported template type this class implements. That is why
 * the factory-package class with the same simple name is written out in full further down.
 */
public class bridge$$Services$$richsdk implements g {
    /**
     * Fills paths with nested maps: the outer key is an interface's fully qualified name as a
     * plain string, the inner key is the route path, and the value is that route's ZmRouterInfo.
     * Entries already in paths are kept, because an inner map is only created when the outer key
     * has none. A route whose path is already present under the same interface is replaced by put.
     * paths must be non-null and mutable, and any inner map already in it must accept put.
     * Otherwise the call fails partway, and the entries written before the failure stay in the
     * map.
     */
    @Override
    public void fullLoad(Map<String, Map<String, ZmRouterInfo>> paths) {
        // The get-then-put guard runs before every registration. The first entry for an interface
        // creates its inner HashMap, and later entries for the same interface, from this call or
        // from an earlier caller, land in that same map. Without the guard, an existing inner map
        // would be replaced by an empty one, and every route put there before would be lost. The
        // keys are plain strings, so a renamed or moved interface is not caught by the compiler;
        // the string here must be changed by hand.
        if (paths.get("us.zoom.module.api.clinicalnotes.IZClinicalNoteService") == null) {
            paths.put("us.zoom.module.api.clinicalnotes.IZClinicalNoteService", new HashMap());
        }
        // The inner key and the path passed to build are the same literal, and this holds for
        // every registration in fullLoad. A lookup by path in an inner map therefore finds an info
        // whose own path matches. The group here is "clinicalnote", while the clinical notes
        // fragment's path-replace entry further down uses "clinicalnotes". The two related entries
        // therefore carry different group strings.
        paths.get("us.zoom.module.api.clinicalnotes.IZClinicalNoteService").put("/clinicalnotes/ZClinicalNoteService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmClinicalNoteServiceImpl.class, "/clinicalnotes/ZClinicalNoteService", "clinicalnote", new b2()));
        // This is the first time the PathReplaceInterceptorRegisterService key is met in this
        // method, so on an empty paths map its inner map is created here. The same guard is
        // repeated before each later registration for this key. Within one call it can be true
        // only at this point, unless the caller's map already held the key.
        if (paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", new HashMap());
        }
        // This is the first of 23 path-replace registrations that fullLoad puts into the single
        // inner map under PathReplaceInterceptorRegisterService. Each has its own path, so none
        // overwrites another. The implementation is a nested class of the clips viewer entry
        // fragment, passed as a Class object like any top-level class. Its group is "clips", not
        // the "zclips-viewer" group used for ZClipsViewerServiceImpl further down.
        paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/clips/service/pathReplaceForclipsViewer", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZClipsViewerEntryFragment.ZClipsViewerEntry.class, "/clips/service/pathReplaceForclipsViewer", "clips", new q1()));
        if (paths.get("us.zoom.uicommon.navigation.whitelist.IFragmentNavServiceInitService") == null) {
            paths.put("us.zoom.uicommon.navigation.whitelist.IFragmentNavServiceInitService", new HashMap());
        }
        // This and the next registration are the only two entries in group "zimmsg", both under
        // "/zimmsg/service/" paths. Other messaging registrations below use "zmsg" or "videobox".
        // IFragmentNavServiceInitService receives no other entry in this method, so its inner map
        // holds just this path plus whatever the caller's map already had.
        paths.get("us.zoom.uicommon.navigation.whitelist.IFragmentNavServiceInitService").put("/zimmsg/service/imFragmentNavRouteService", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMCommentsFragmentNavProvider.class, "/zimmsg/service/imFragmentNavRouteService", "zimmsg", new n()));
        if (paths.get("us.zoom.zmsg.navigation2.base.ZmChatNavRouteService") == null) {
            paths.put("us.zoom.zmsg.navigation2.base.ZmChatNavRouteService", new HashMap());
        }
        paths.get("us.zoom.zmsg.navigation2.base.ZmChatNavRouteService").put("/zimmsg/service/imNavRouteInitialize", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMChatNavRouteProvider.class, "/zimmsg/service/imNavRouteInitialize", "zimmsg", new l()));
        if (paths.get("us.zoom.module.api.polling.IZmPollingService") == null) {
            paths.put("us.zoom.module.api.polling.IZmPollingService", new HashMap());
        }
        // Here the group, "polling", repeats the first segment of the path. That match is not a
        // rule in this method: later entries pair "/meeting/" paths with "videobox", "share",
        // "toolbar" and "remotecontrol". The group cannot be derived from the path, so both
        // strings must be supplied.
        paths.get("us.zoom.module.api.polling.IZmPollingService").put("/polling/PollingService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPollingServiceImpl.class, "/polling/PollingService", "polling", new v2()));
        if (paths.get("us.zoom.module.api.webwb.IMeetingWebWbService") == null) {
            paths.put("us.zoom.module.api.webwb.IMeetingWebWbService", new HashMap());
        }
        // The path is stored exactly as written, including the segment "MeeintWebWbService", so a
        // lookup in this inner map must use that exact string. Changing the spelling here without
        // changing every lookup that uses it would leave the route unreachable by its old name.
        paths.get("us.zoom.module.api.webwb.IMeetingWebWbService").put("/whiteboard/MeeintWebWbService", ZmRouterInfo.build(ZmRouterType.PROVIDER, MeetingWebWbServiceImpl.class, "/whiteboard/MeeintWebWbService", "whiteboard", new z()));
        if (paths.get("us.zoom.module.api.bo.IZmBOService") == null) {
            paths.put("us.zoom.module.api.bo.IZmBOService", new HashMap());
        }
        // BO and NewBo are registered under two separate interface keys, with paths that differ in
        // case ("/BO/" against "/NewBo/"). Both therefore survive in fullLoad and in load. Both
        // use the group "BO", which is the first group written in upper case.
        paths.get("us.zoom.module.api.bo.IZmBOService").put("/BO/BOService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmBOServiceImpl.class, "/BO/BOService", "BO", new x1()));
        if (paths.get("us.zoom.module.api.bo.IZmNewBOService") == null) {
            paths.put("us.zoom.module.api.bo.IZmNewBOService", new HashMap());
        }
        paths.get("us.zoom.module.api.bo.IZmNewBOService").put("/NewBo/NewBOService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmNewBOServiceImpl.class, "/NewBo/NewBOService", "BO", new o2()));
        if (paths.get("us.zoom.module.api.meeting.IAdvisoryMessageCenterHost") == null) {
            paths.put("us.zoom.module.api.meeting.IAdvisoryMessageCenterHost", new HashMap());
        }
        // The factory-package class b is not imported, so it is named with its full package. The
        // object it creates is handed to build exactly as the imported factory classes are
        // elsewhere. This line starts a run of "/meeting/" paths that are registered in group
        // "videobox".
        paths.get("us.zoom.module.api.meeting.IAdvisoryMessageCenterHost").put("/meeting/AdvisoryMessageCenterHost", ZmRouterInfo.build(ZmRouterType.PROVIDER, AdvisoryMessageCenterHostImpl.class, "/meeting/AdvisoryMessageCenterHost", "videobox", new us.zoom.bridge.routes.factory.b()));
        if (paths.get("us.zoom.module.api.meeting.IZmMeetingService") == null) {
            paths.put("us.zoom.module.api.meeting.IZmMeetingService", new HashMap());
        }
        // Worked example of group against path: "/meeting/MeetingService" is in group "videobox",
        // while "/meeting/ShareSourceHost" is in "share" and "/meeting/ToolbarController" is in
        // "toolbar". The group value therefore places this route with the "/videbox/" entries
        // rather than with the other "/meeting/" routes.
        paths.get("us.zoom.module.api.meeting.IZmMeetingService").put("/meeting/MeetingService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmMeetingServiceImpl.class, "/meeting/MeetingService", "videobox", new n2()));
        if (paths.get("us.zoom.module.api.meeting.IMeetingShareControllerHost") == null) {
            paths.put("us.zoom.module.api.meeting.IMeetingShareControllerHost", new HashMap());
        }
        // MeetingShareControllerHostImpl and ShareSourceHostImpl are registered under different
        // interface keys, IMeetingShareControllerHost here and IShareSourceHost later. Neither
        // replaces the other, either in the nested map here or in the flat map of load.
        paths.get("us.zoom.module.api.meeting.IMeetingShareControllerHost").put("/meeting/MeetingShareControllerHost", ZmRouterInfo.build(ZmRouterType.PROVIDER, MeetingShareControllerHostImpl.class, "/meeting/MeetingShareControllerHost", "videobox", new y()));
        if (paths.get("us.zoom.module.api.chat.INewMeetingChatHelper") == null) {
            paths.put("us.zoom.module.api.chat.INewMeetingChatHelper", new HashMap());
        }
        // The interface key comes from a chat package while the path sits under "/meeting/". The
        // key decides which inner map receives the entry and the path decides the slot inside it.
        // The two are chosen independently, and neither is checked against the other.
        paths.get("us.zoom.module.api.chat.INewMeetingChatHelper").put("/meeting/NewMeetingChatHelper", ZmRouterInfo.build(ZmRouterType.PROVIDER, NewMeetingChatHelperImpl.class, "/meeting/NewMeetingChatHelper", "videobox", new i0()));
        if (paths.get("us.zoom.module.api.meeting.ISwitchSceneHost") == null) {
            paths.put("us.zoom.module.api.meeting.ISwitchSceneHost", new HashMap());
        }
        paths.get("us.zoom.module.api.meeting.ISwitchSceneHost").put("/meeting/SwitchSceneHost", ZmRouterInfo.build(ZmRouterType.PROVIDER, SwitchSceneHostImpl.class, "/meeting/SwitchSceneHost", "videobox", new b1()));
        if (paths.get("us.zoom.module.api.chat.IOnlineFileViewerService") == null) {
            paths.put("us.zoom.module.api.chat.IOnlineFileViewerService", new HashMap());
        }
        // The path segments "/videbox/" and "/videobox/" are different strings. This entry and the
        // "/videbox/I..." paths that follow use the first. VideoBoxService and the
        // "/videobox/service/" entries use the second. All of them carry the group "videobox", so
        // no single prefix string covers them.
        paths.get("us.zoom.module.api.chat.IOnlineFileViewerService").put("/videbox/FileViewerService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmImOnlineFileViewerServiceImpl.class, "/videbox/FileViewerService", "videobox", new k2()));
        if (paths.get("us.zoom.module.api.businesscommon.IBusinessCommonService") == null) {
            paths.put("us.zoom.module.api.businesscommon.IBusinessCommonService", new HashMap());
        }
        // From here on, the "/videbox/" paths end with the simple name of their interface key; for
        // example, "/videbox/IBusinessCommonService" sits under the IBusinessCommonService key.
        // This makes a route easy to pair with its key when reading. Nothing in the code enforces
        // the pattern, so a new entry may break it without any error.
        paths.get("us.zoom.module.api.businesscommon.IBusinessCommonService").put("/videbox/IBusinessCommonService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmBusinessCommonServiceImpl.class, "/videbox/IBusinessCommonService", "videobox", new y1()));
        if (paths.get("us.zoom.module.api.bridge.aic.IChatAicService") == null) {
            paths.put("us.zoom.module.api.bridge.aic.IChatAicService", new HashMap());
        }
        paths.get("us.zoom.module.api.bridge.aic.IChatAicService").put("/videbox/IChatAicService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmChatAicServiceImpl.class, "/videbox/IChatAicService", "videobox", new a2()));
        if (paths.get("us.zoom.module.api.telemetry.IContactTelemetryService") == null) {
            paths.put("us.zoom.module.api.telemetry.IContactTelemetryService", new HashMap());
        }
        paths.get("us.zoom.module.api.telemetry.IContactTelemetryService").put("/videbox/IContactTelemetryService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmContactTelemetryServiceImpl.class, "/videbox/IContactTelemetryService", "videobox", new d2()));
        if (paths.get("us.zoom.module.api.contacts.IContactsService") == null) {
            paths.put("us.zoom.module.api.contacts.IContactsService", new HashMap());
        }
        // IContactsService and IContactTelemetryService above are separate keys with separate
        // implementation classes. Each goes into its own inner map, so writing them in this order
        // has no effect on either lookup.
        paths.get("us.zoom.module.api.contacts.IContactsService").put("/videbox/IContactsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmContactsServiceImpl.class, "/videbox/IContactsService", "videobox", new e2()));
        if (paths.get("us.zoom.module.api.IContextService") == null) {
            paths.put("us.zoom.module.api.IContextService", new HashMap());
        }
        // This key has no subpackage between "module.api" and the interface name, unlike most keys
        // here. IMainService below is the same. String keys are compared whole, so the missing
        // segment is part of the key and must be matched as written.
        paths.get("us.zoom.module.api.IContextService").put("/videbox/IContextService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ContextServiceImpl.class, "/videbox/IContextService", "videobox", new f()));
        if (paths.get("us.zoom.module.api.bridge.common.IGenericAppBridgeActionService") == null) {
            paths.put("us.zoom.module.api.bridge.common.IGenericAppBridgeActionService", new HashMap());
        }
        paths.get("us.zoom.module.api.bridge.common.IGenericAppBridgeActionService").put("/videbox/IGenericAppBridgeActionService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmGenericAppBridgeServiceImpl.class, "/videbox/IGenericAppBridgeActionService", "videobox", new f2()));
        if (paths.get("us.zoom.module.api.IMainService") == null) {
            paths.put("us.zoom.module.api.IMainService", new HashMap());
        }
        paths.get("us.zoom.module.api.IMainService").put("/videbox/IMainService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmMainServiceImpl.class, "/videbox/IMainService", "videobox", new l2()));
        if (paths.get("us.zoom.module.api.pbx.IPBXService") == null) {
            paths.put("us.zoom.module.api.pbx.IPBXService", new HashMap());
        }
        // The PBX service keyed by IPBXService is separate from the two zpbx keys registered
        // further down, IPbxVMBusinessService and IVoicemailManagerService. Those use the group
        // "zpbxService" rather than "videobox" and provider classes from the voicemail chat
        // provider package.
        paths.get("us.zoom.module.api.pbx.IPBXService").put("/videbox/IPBXService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPBXServiceImpl.class, "/videbox/IPBXService", "videobox", new s2()));
        if (paths.get("us.zoom.module.api.search.ISearchService") == null) {
            paths.put("us.zoom.module.api.search.ISearchService", new HashMap());
        }
        paths.get("us.zoom.module.api.search.ISearchService").put("/videbox/ISearchService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmSearchServiceImpl.class, "/videbox/ISearchService", "videobox", new a3()));
        if (paths.get("us.zoom.module.api.telemetry.ISearchTelemetryService") == null) {
            paths.put("us.zoom.module.api.telemetry.ISearchTelemetryService", new HashMap());
        }
        paths.get("us.zoom.module.api.telemetry.ISearchTelemetryService").put("/videbox/ISearchTelemetryService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmSearchTelemetryServiceImpl.class, "/videbox/ISearchTelemetryService", "videobox", new b3()));
        if (paths.get("us.zoom.module.api.whiteboard.IWhiteboardService") == null) {
            paths.put("us.zoom.module.api.whiteboard.IWhiteboardService", new HashMap());
        }
        // Whiteboard is registered twice under different keys: IWhiteboardService here in group
        // "videobox", and IMeetingWebWbService earlier in group "whiteboard". Because the keys
        // differ, both remain in both maps.
        paths.get("us.zoom.module.api.whiteboard.IWhiteboardService").put("/videbox/IWhiteboardService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmWhiteboardServiceImpl.class, "/videbox/IWhiteboardService", "videobox", new g3()));
        if (paths.get("us.zoom.module.api.videobox.IZmVideoBoxService") == null) {
            paths.put("us.zoom.module.api.videobox.IZmVideoBoxService", new HashMap());
        }
        // This path uses "/videobox/", with the o, while the neighbouring service paths use
        // "/videbox/". Both groups are "videobox", so neither the path prefix nor the group
        // separates these routes from one another.
        paths.get("us.zoom.module.api.videobox.IZmVideoBoxService").put("/videobox/VideoBoxService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmVideoBoxServiceImpl.class, "/videobox/VideoBoxService", "videobox", new f3()));
        if (paths.get("us.zoom.zimmsg.utils.IMNewChatOptionHelper") == null) {
            paths.put("us.zoom.zimmsg.utils.IMNewChatOptionHelper", new HashMap());
        }
        // The key is a helper interface in an IM utils package, but the implementation is
        // BridgeMMNewChatOptionHelper from the videobox util package. The string key is the only
        // link between them, so moving or renaming the interface is not detected when this file
        // compiles.
        paths.get("us.zoom.zimmsg.utils.IMNewChatOptionHelper").put("/videobox/newChatOptionMenu", ZmRouterInfo.build(ZmRouterType.PROVIDER, BridgeMMNewChatOptionHelper.class, "/videobox/newChatOptionMenu", "videobox", new d()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.PageWindowManager") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PageWindowManager", new HashMap());
        }
        paths.get("us.zoom.bridge.core.interfaces.service.PageWindowManager").put("/videobox/service/IMWindowManager", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMWindowManagerImpl.class, "/videobox/service/IMWindowManager", "videobox", new s()));
        if (paths.get("com.belrozo.videobox.service.BaseFragmentContainerService") == null) {
            paths.put("com.belrozo.videobox.service.BaseFragmentContainerService", new HashMap());
        }
        // This key lives in the videobox service package rather than a module API package. The
        // same is true of the simple-activity keys further down. That changes only the key string,
        // not how the entry is stored.
        paths.get("com.belrozo.videobox.service.BaseFragmentContainerService").put("/videobox/service/fragmentContainer", ZmRouterInfo.build(ZmRouterType.PROVIDER, VideoBoxFragmentContainerProvider.class, "/videobox/service/fragmentContainer", "videobox", new k1()));
        if (paths.get("us.zoom.business.interfaces.IListenerAddOrRemoveService") == null) {
            paths.put("us.zoom.business.interfaces.IListenerAddOrRemoveService", new HashMap());
        }
        paths.get("us.zoom.business.interfaces.IListenerAddOrRemoveService").put("/videobox/service/listenerAddOrRemove", ZmRouterInfo.build(ZmRouterType.PROVIDER, ListenerAddOrRemoveProvider.class, "/videobox/service/listenerAddOrRemove", "videobox", new v()));
        // Within one call this guard always finds the inner map created at the clips path-replace
        // registration, so execution falls straight through to the put. The guard matters if
        // registrations are reordered or removed, because then any of these checks may be the
        // first for the key.
        if (paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", new HashMap());
        }
        // Seven path-replace providers for videobox fragments start here. Each is a nested class
        // of its fragment and sits under its own "/videobox/service/pathReplaceFor..." path, so
        // all seven coexist in the shared inner map.
        paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/videobox/service/pathReplaceForAvayaPhoneCall", ZmRouterInfo.build(ZmRouterType.PROVIDER, AvayaPhoneCallFragment.AvayaPhoneCallPathReplaceService.class, "/videobox/service/pathReplaceForAvayaPhoneCall", "videobox", new c()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", new HashMap());
        }
        paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/videobox/service/pathReplaceForMitelPhoneCall", ZmRouterInfo.build(ZmRouterType.PROVIDER, MitelPhoneCallFragment.MitelPhoneCallPathReplaceService.class, "/videobox/service/pathReplaceForMitelPhoneCall", "videobox", new b0()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", new HashMap());
        }
        paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/videobox/service/pathReplaceForMyProfile", ZmRouterInfo.build(ZmRouterType.PROVIDER, MyProfileFragment.MyProfilePathReplaceService.class, "/videobox/service/pathReplaceForMyProfile", "videobox", new d0()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", new HashMap());
        }
        // The implementation is the path-replace class nested in
        // ZmNewSettingMeetingDialogFragment. Its path,
        // "/videobox/service/pathReplaceForNewSettingMeetingDialog", is the longest in this run.
        // Renaming the dialog does not change this literal, which is what a path lookup must
        // match.
        paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/videobox/service/pathReplaceForNewSettingMeetingDialog", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmNewSettingMeetingDialogFragment.ZmNewSettingMeetingDialogPathReplaceService.class, "/videobox/service/pathReplaceForNewSettingMeetingDialog", "videobox", new q2()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", new HashMap());
        }
        paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/videobox/service/pathReplaceForPhoneCall", ZmRouterInfo.build(ZmRouterType.PROVIDER, PhoneCallFragment.PhoneCallPathReplaceService.class, "/videobox/service/pathReplaceForPhoneCall", "videobox", new l0()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", new HashMap());
        }
        paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/videobox/service/pathReplaceForPhonePBXTab", ZmRouterInfo.build(ZmRouterType.PROVIDER, PhonePBXTabFragment.PhonePBXTabPathReplaceService.class, "/videobox/service/pathReplaceForPhonePBXTab", "videobox", new m0()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", new HashMap());
        }
        // After this line, the PathReplaceInterceptorRegisterService inner map holds eight paths:
        // the clips viewer entry plus the seven videobox fragment entries.
        paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/videobox/service/pathReplaceForSettingAbout", ZmRouterInfo.build(ZmRouterType.PROVIDER, SettingAboutFragment.SettingAboutPathReplaceService.class, "/videobox/service/pathReplaceForSettingAbout", "videobox", new u0()));
        if (paths.get("us.zoom.module.api.navigation.IUiRouterPageReplaceService") == null) {
            paths.put("us.zoom.module.api.navigation.IUiRouterPageReplaceService", new HashMap());
        }
        // IUiRouterPageReplaceService is a different key from
        // PathReplaceInterceptorRegisterService even though both names contain "Replace".
        // UiRouterPageReplaceService is therefore the only entry in its own inner map and is not
        // displaced in load either.
        paths.get("us.zoom.module.api.navigation.IUiRouterPageReplaceService").put("/videobox/service/uiRouterPageReplace", ZmRouterInfo.build(ZmRouterType.PROVIDER, UiRouterPageReplaceService.class, "/videobox/service/uiRouterPageReplace", "videobox", new h1()));
        if (paths.get("us.zoom.module.api.chat.IIMChatService") == null) {
            paths.put("us.zoom.module.api.chat.IIMChatService", new HashMap());
        }
        // Five "/zmsg/" routes follow in group "videobox", each implemented by a class from a
        // messaging module. ZmIMJumpService, on the next line, is the implementation class itself
        // although it has no Impl suffix. It is registered exactly like the Impl classes around
        // it.
        paths.get("us.zoom.module.api.chat.IIMChatService").put("/zmsg/IIMChatService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmIMChatServiceImpl.class, "/zmsg/IIMChatService", "videobox", new g2()));
        if (paths.get("us.zoom.module.api.chat.IIMJumpService") == null) {
            paths.put("us.zoom.module.api.chat.IIMJumpService", new HashMap());
        }
        paths.get("us.zoom.module.api.chat.IIMJumpService").put("/zmsg/IIMJumpService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmIMJumpService.class, "/zmsg/IIMJumpService", "videobox", new h2()));
        if (paths.get("us.zoom.module.api.chat.IMeetingChatService") == null) {
            paths.put("us.zoom.module.api.chat.IMeetingChatService", new HashMap());
        }
        paths.get("us.zoom.module.api.chat.IMeetingChatService").put("/zmsg/IMeetingChatService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmMeetChatServiceImpl.class, "/zmsg/IMeetingChatService", "videobox", new m2()));
        if (paths.get("us.zoom.module.api.bridge.searchapp.ISearchAppService") == null) {
            paths.put("us.zoom.module.api.bridge.searchapp.ISearchAppService", new HashMap());
        }
        paths.get("us.zoom.module.api.bridge.searchapp.ISearchAppService").put("/zmsg/ISearchAppService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmIMSearchAppServiceImpl.class, "/zmsg/ISearchAppService", "videobox", new i2()));
        if (paths.get("us.zoom.module.api.chat.ISmartSummaryService") == null) {
            paths.put("us.zoom.module.api.chat.ISmartSummaryService", new HashMap());
        }
        paths.get("us.zoom.module.api.chat.ISmartSummaryService").put("/zmsg/ISmartSummaryService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmIMSmartSummaryServiceImpl.class, "/zmsg/ISmartSummaryService", "videobox", new j2()));
        if (paths.get("us.zoom.module.api.qa.IZmQAService") == null) {
            paths.put("us.zoom.module.api.qa.IZmQAService", new HashMap());
        }
        // QA has two keys, IZmQAService and IZmQAServiceForOld, both in group "QA". The keys
        // differ and so do the paths ("/QA/QAService" and "/QA/QAServiceForOld"), so the two never
        // collide in either map.
        paths.get("us.zoom.module.api.qa.IZmQAService").put("/QA/QAService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmQAServiceImpl.class, "/QA/QAService", "QA", new y2()));
        if (paths.get("us.zoom.module.api.qa.IZmQAServiceForOld") == null) {
            paths.put("us.zoom.module.api.qa.IZmQAServiceForOld", new HashMap());
        }
        paths.get("us.zoom.module.api.qa.IZmQAServiceForOld").put("/QA/QAServiceForOld", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmQAServiceForOldImpl.class, "/QA/QAServiceForOld", "QA", new x2()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", new HashMap());
        }
        // The two zschedule path-replace entries use fragments from the videobox fragment package
        // but carry the group "zschedule". Their paths differ only by "IMMeeting" against
        // "IMMyMeeting", so a lookup must use the exact one.
        paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/zschedule/service/pathReplaceForIMMeeting", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMMeetingFragment.IMMeetingPathReplaceService.class, "/zschedule/service/pathReplaceForIMMeeting", "zschedule", new p()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", new HashMap());
        }
        // After this line the shared path-replace inner map holds ten paths.
        paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/zschedule/service/pathReplaceForIMMyMeeting", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMMyMeetingsFragment.IMMyMeetingPathReplaceService.class, "/zschedule/service/pathReplaceForIMMyMeeting", "zschedule", new q()));
        if (paths.get("us.zoom.zphone.zpbx.service.IPbxVMBusinessService") == null) {
            paths.put("us.zoom.zphone.zpbx.service.IPbxVMBusinessService", new HashMap());
        }
        // Both zpbxService providers come from the voicemail chat provider package and are keyed
        // by interfaces in the zpbx service package. Their paths end in "pbxVMBusiness" and
        // "vmEvent", which match neither the key nor the class name. They can only be found by
        // those literals.
        paths.get("us.zoom.zphone.zpbx.service.IPbxVMBusinessService").put("/zpbxService/service/pbxVMBusiness", ZmRouterInfo.build(ZmRouterType.PROVIDER, PbxVMBusinessProvider.class, "/zpbxService/service/pbxVMBusiness", "zpbxService", new k0()));
        if (paths.get("us.zoom.zphone.zpbx.service.IVoicemailManagerService") == null) {
            paths.put("us.zoom.zphone.zpbx.service.IVoicemailManagerService", new HashMap());
        }
        paths.get("us.zoom.zphone.zpbx.service.IVoicemailManagerService").put("/zpbxService/service/vmEvent", ZmRouterInfo.build(ZmRouterType.PROVIDER, VoicemailManagerProvider.class, "/zpbxService/service/vmEvent", "zpbxService", new n1()));
        if (paths.get("us.zoom.module.api.zapp.internal.IZmZappInternalConfService") == null) {
            paths.put("us.zoom.module.api.zapp.internal.IZmZappInternalConfService", new HashMap());
        }
        // For the zapp-internal group, the path repeats the implementation class name, as in
        // "ZmZappInternalConfServiceImpl", rather than the interface name. Both internal keys
        // differ from the two zapp keys registered later, so the internal and non-internal conf
        // services do not overwrite each other.
        paths.get("us.zoom.module.api.zapp.internal.IZmZappInternalConfService").put("/zapp-internal/ZmZappInternalConfServiceImpl", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmZappInternalConfServiceImpl.class, "/zapp-internal/ZmZappInternalConfServiceImpl", "zapp-internal", new j3()));
        if (paths.get("us.zoom.module.api.zapp.internal.IZmZappInternalPtService") == null) {
            paths.put("us.zoom.module.api.zapp.internal.IZmZappInternalPtService", new HashMap());
        }
        paths.get("us.zoom.module.api.zapp.internal.IZmZappInternalPtService").put("/zapp-internal/ZmZappInternalPtServiceImpl", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmZappInternalPtServiceImpl.class, "/zapp-internal/ZmZappInternalPtServiceImpl", "zapp-internal", new k3()));
        if (paths.get("us.zoom.module.api.zclipsviewer.IZClipsViewerService") == null) {
            paths.put("us.zoom.module.api.zclipsviewer.IZClipsViewerService", new HashMap());
        }
        // ZClipsViewerServiceImpl is in group "zclips-viewer", with a hyphen, while
        // ZClipsServiceImpl further down is in "zclips". The two sit under different keys, so both
        // remain in both maps.
        paths.get("us.zoom.module.api.zclipsviewer.IZClipsViewerService").put("/zclips-viewer/ZClipsViewerService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZClipsViewerServiceImpl.class, "/zclips-viewer/ZClipsViewerService", "zclips-viewer", new r1()));
        if (paths.get("us.zoom.module.api.sign.IZmSignService") == null) {
            paths.put("us.zoom.module.api.sign.IZmSignService", new HashMap());
        }
        // The sign-in service uses the group "signin", while SubscriptionQualifyProvider later
        // uses "zsignin". Both paths begin with "/zsignin/service/", so two routes with the same
        // path prefix end up in different groups.
        paths.get("us.zoom.module.api.sign.IZmSignService").put("/zsignin/service/ZmSignInService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmSignInServiceImpl.class, "/zsignin/service/ZmSignInService", "signin", new d3()));
        if (paths.get("us.zoom.module.api.meeting.IShareSourceHost") == null) {
            paths.put("us.zoom.module.api.meeting.IShareSourceHost", new HashMap());
        }
        // ShareSourceHostImpl is the only entry in group "share", even though its path starts with
        // "/meeting/" like the videobox-group hosts above.
        paths.get("us.zoom.module.api.meeting.IShareSourceHost").put("/meeting/ShareSourceHost", ZmRouterInfo.build(ZmRouterType.PROVIDER, ShareSourceHostImpl.class, "/meeting/ShareSourceHost", "share", new v0()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.IActivityNavigateService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.IActivityNavigateService", new HashMap());
        }
        // Seven bridgeCore providers start here, each under its own bridge core interface key and
        // "/bridgeCore/service/" path. The factory-package class a is not imported, so it is named
        // with its full package, like b above.
        paths.get("us.zoom.bridge.core.interfaces.service.IActivityNavigateService").put("/bridgeCore/service/activityNavigation", ZmRouterInfo.build(ZmRouterType.PROVIDER, ActivityNavigationProvider.class, "/bridgeCore/service/activityNavigation", "bridgeCore", new us.zoom.bridge.routes.factory.a()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.IZmExecutorService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.IZmExecutorService", new HashMap());
        }
        paths.get("us.zoom.bridge.core.interfaces.service.IZmExecutorService").put("/bridgeCore/service/executorService", ZmRouterInfo.build(ZmRouterType.PROVIDER, RouterExecutorServiceProvider.class, "/bridgeCore/service/executorService", "bridgeCore", new q0()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.IInjectParserFactory") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.IInjectParserFactory", new HashMap());
        }
        // InjectParserFactoryImpl, InterceptorServiceImpl and ServiceFactoryImpl come from the
        // bridge core packages rather than from feature modules. They are still registered as
        // ordinary PROVIDER entries with the same five build arguments.
        paths.get("us.zoom.bridge.core.interfaces.service.IInjectParserFactory").put("/bridgeCore/service/injectParserFactory", ZmRouterInfo.build(ZmRouterType.PROVIDER, InjectParserFactoryImpl.class, "/bridgeCore/service/injectParserFactory", "bridgeCore", new t()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.InterceptorService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.InterceptorService", new HashMap());
        }
        paths.get("us.zoom.bridge.core.interfaces.service.InterceptorService").put("/bridgeCore/service/interceptorServiceImpl", ZmRouterInfo.build(ZmRouterType.PROVIDER, InterceptorServiceImpl.class, "/bridgeCore/service/interceptorServiceImpl", "bridgeCore", new u()));
        if (paths.get("us.zoom.bridge.core.interfaces.ILogger") == null) {
            paths.put("us.zoom.bridge.core.interfaces.ILogger", new HashMap());
        }
        paths.get("us.zoom.bridge.core.interfaces.ILogger").put("/bridgeCore/service/loggerService", ZmRouterInfo.build(ZmRouterType.PROVIDER, RouterLoggerProvider.class, "/bridgeCore/service/loggerService", "bridgeCore", new r0()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.navigation.UriNavigationService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.navigation.UriNavigationService", new HashMap());
        }
        paths.get("us.zoom.bridge.core.interfaces.service.navigation.UriNavigationService").put("/bridgeCore/service/navigationService", ZmRouterInfo.build(ZmRouterType.PROVIDER, VideoBoxNavigationProvider.class, "/bridgeCore/service/navigationService", "bridgeCore", new m1()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.IServiceFactory") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.IServiceFactory", new HashMap());
        }
        // The path is "/bridgeCore/service/serviceFatory" and is stored as written. The interface
        // key, IServiceFactory, is spelled differently. Only the key decides which inner map holds
        // the entry, and only the exact path finds it inside that map.
        paths.get("us.zoom.bridge.core.interfaces.service.IServiceFactory").put("/bridgeCore/service/serviceFatory", ZmRouterInfo.build(ZmRouterType.PROVIDER, ServiceFactoryImpl.class, "/bridgeCore/service/serviceFatory", "bridgeCore", new s0()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", new HashMap());
        }
        // The transcript replacement is the eleventh path-replace entry and the only route in
        // group "f2f". Its implementation is nested in ZmTranscriptPage, and its path,
        // "/f2f/transcriptsPathReplace", has no "/service/" segment, unlike most path-replace
        // paths.
        paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/f2f/transcriptsPathReplace", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmTranscriptPage.ZMTranscriptPathReplaceService.class, "/f2f/transcriptsPathReplace", "f2f", new t1()));
        if (paths.get("us.zoom.module.api.zapp.IZmPTZappService") == null) {
            paths.put("us.zoom.module.api.zapp.IZmPTZappService", new HashMap());
        }
        // There are two zapp service keys, IZmPTZappService and IZmZappConfService. The conf
        // implementation's path is "/zapp/ZappService", which drops the "Conf" found in its key
        // and class. It cannot be located by guessing from the class name.
        paths.get("us.zoom.module.api.zapp.IZmPTZappService").put("/zapp/PTZappService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPTZappServiceImpl.class, "/zapp/PTZappService", "zapp", new u2()));
        if (paths.get("us.zoom.module.api.zapp.IZmZappConfService") == null) {
            paths.put("us.zoom.module.api.zapp.IZmZappConfService", new HashMap());
        }
        paths.get("us.zoom.module.api.zapp.IZmZappConfService").put("/zapp/ZappService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmZappConfServiceImpl.class, "/zapp/ZappService", "zapp", new i3()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", new HashMap());
        }
        // Two zapp path-replace entries, nested in ZappFragment and ZappLauncherFragment, bring
        // the shared inner map to thirteen paths. Their paths differ only by "ConfZapp" against
        // "Zapp".
        paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/zapp/service/pathReplaceForConfZapp", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZappFragment.ZappPathReplaceService.class, "/zapp/service/pathReplaceForConfZapp", "zapp", new w1()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", new HashMap());
        }
        paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/zapp/service/pathReplaceForZapp", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZappLauncherFragment.ZAppLauncherPathReplaceService.class, "/zapp/service/pathReplaceForZapp", "zapp", new o1()));
        if (paths.get("us.zoom.module.api.meeting.IRemoteControlHost") == null) {
            paths.put("us.zoom.module.api.meeting.IRemoteControlHost", new HashMap());
        }
        // RemoteControlHostImpl sits under "/meeting/remotecontrol" in group "remotecontrol". It
        // is the third "/meeting/" route whose group differs from the "videobox" hosts above.
        paths.get("us.zoom.module.api.meeting.IRemoteControlHost").put("/meeting/remotecontrol", ZmRouterInfo.build(ZmRouterType.PROVIDER, RemoteControlHostImpl.class, "/meeting/remotecontrol", "remotecontrol", new p0()));
        if (paths.get("us.zoom.module.api.captions.ICaptionsService") == null) {
            paths.put("us.zoom.module.api.captions.ICaptionsService", new HashMap());
        }
        // "CAPTIONS" here and "PLIST" next are the only groups besides "BO" and "QA" written in
        // upper case. They are passed to build as written and differ from the lower-case first
        // segments of their paths.
        paths.get("us.zoom.module.api.captions.ICaptionsService").put("/captions/CaptionsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmCaptionServiceImpl.class, "/captions/CaptionsService", "CAPTIONS", new z1()));
        if (paths.get("us.zoom.module.api.plist.IZmPListService") == null) {
            paths.put("us.zoom.module.api.plist.IZmPListService", new HashMap());
        }
        paths.get("us.zoom.module.api.plist.IZmPListService").put("/plist/PListService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmNewPListServiceImpl.class, "/plist/PListService", "PLIST", new p2()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.RouterReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.RouterReplaceInterceptorRegisterService", new HashMap());
        }
        // RouterReplaceInterceptorRegisterService is a separate key from
        // PathReplaceInterceptorRegisterService. It receives only this entry, the replacement
        // service nested in SimpleActivity, so in load it is never overwritten by the path-replace
        // puts.
        paths.get("us.zoom.bridge.core.interfaces.service.RouterReplaceInterceptorRegisterService").put("/ui_common/service/routerReplaceForSimpleActivity", ZmRouterInfo.build(ZmRouterType.PROVIDER, SimpleActivity.SimpleActivityRouterReplaceService.class, "/ui_common/service/routerReplaceForSimpleActivity", "ui_common", new z0()));
        if (paths.get("com.belrozo.videobox.service.ISimpleActivityNavService") == null) {
            paths.put("com.belrozo.videobox.service.ISimpleActivityNavService", new HashMap());
        }
        paths.get("com.belrozo.videobox.service.ISimpleActivityNavService").put("/ui_common/service/simpleActivityNavigation", ZmRouterInfo.build(ZmRouterType.PROVIDER, SimpleActivityNavProvider.class, "/ui_common/service/simpleActivityNavigation", "ui_common", new x0()));
        if (paths.get("com.belrozo.videobox.service.ISimpleActivityCategeryService") == null) {
            paths.put("com.belrozo.videobox.service.ISimpleActivityCategeryService", new HashMap());
        }
        // The names in this line are spelled three ways: "Categery" in the key, "Categary" in the
        // class and "Activtiy" in the path. They are independent strings, so changing one does not
        // change the others, and each use must match its own spelling.
        paths.get("com.belrozo.videobox.service.ISimpleActivityCategeryService").put("/ui_common/service/simpleActivtiyCategory", ZmRouterInfo.build(ZmRouterType.PROVIDER, SimpleActivityCategaryProvider.class, "/ui_common/service/simpleActivtiyCategory", "ui_common", new w0()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", new HashMap());
        }
        // The clinical notes fragment's nested ZmClinicalNotesService is registered as a
        // path-replace provider despite its Service suffix. It is in group "clinicalnotes" and is
        // the fourteenth entry in the shared inner map.
        paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/clinicalnotes/service/pathReplaceForClinicalNotesMain", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmClinicalNotesFragment.ZmClinicalNotesService.class, "/clinicalnotes/service/pathReplaceForClinicalNotesMain", "clinicalnotes", new c2()));
        if (paths.get("us.zoom.module.api.zra.IZRAService") == null) {
            paths.put("us.zoom.module.api.zra.IZRAService", new HashMap());
        }
        paths.get("us.zoom.module.api.zra.IZRAService").put("/zra/ZRAService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZRAServiceImpl.class, "/zra/ZRAService", "zra", new v1()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", new HashMap());
        }
        // The path "/zra/service/pathreplaceformain" is all lower case, unlike the camel-case
        // "pathReplaceFor" paths elsewhere. The implementation is ZMMailPathReplaceService, nested
        // in ZoomRevenueAcceleratorFragment. It is the fifteenth path-replace entry.
        paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/zra/service/pathreplaceformain", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZoomRevenueAcceleratorFragment.ZMMailPathReplaceService.class, "/zra/service/pathreplaceformain", "zra", new s1()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", new HashMap());
        }
        // The replacement service nested in ZmSpacesFragment, ZMWorkspacePathReplaceService, is
        // the sixteenth path-replace entry and the only route in group "zspaces".
        paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/zspaces/service/pathReplaceForZspacesMain", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmSpacesFragment.ZMWorkspacePathReplaceService.class, "/zspaces/service/pathReplaceForZspacesMain", "zspaces", new u1()));
        if (paths.get("us.zoom.module.api.navigation.IUiPageTabStatusService") == null) {
            paths.put("us.zoom.module.api.navigation.IUiPageTabStatusService", new HashMap());
        }
        // Eight exportApi providers start here, each under its own navigation-related key and a
        // "/exportApi/service/" path. None collides with another, either in the nested map or in
        // the flat map.
        paths.get("us.zoom.module.api.navigation.IUiPageTabStatusService").put("/exportApi/service/uiPageDisplayStatus", ZmRouterInfo.build(ZmRouterType.PROVIDER, UiPageTabStatusProvider.class, "/exportApi/service/uiPageDisplayStatus", "exportApi", new f1()));
        if (paths.get("us.zoom.module.api.navigation.IUiRouterService") == null) {
            paths.put("us.zoom.module.api.navigation.IUiRouterService", new HashMap());
        }
        paths.get("us.zoom.module.api.navigation.IUiRouterService").put("/exportApi/service/uiRouter", ZmRouterInfo.build(ZmRouterType.PROVIDER, UiRouterServiceImpl.class, "/exportApi/service/uiRouter", "exportApi", new i1()));
        if (paths.get("us.zoom.module.api.navigation.IUiNavigationService") == null) {
            paths.put("us.zoom.module.api.navigation.IUiNavigationService", new HashMap());
        }
        // The path says "uiRouterExecutor" while the key and class say UiNavigationService. The
        // interface key is not passed to build at all, so the info carries only the path. A lookup
        // from the info back to its key therefore depends on the map it was found in.
        paths.get("us.zoom.module.api.navigation.IUiNavigationService").put("/exportApi/service/uiRouterExecutor", ZmRouterInfo.build(ZmRouterType.PROVIDER, UiNavigationServiceImpl.class, "/exportApi/service/uiRouterExecutor", "exportApi", new e1()));
        if (paths.get("us.zoom.module.api.navigation.IUiRouterNavigationPermissionCheckService") == null) {
            paths.put("us.zoom.module.api.navigation.IUiRouterNavigationPermissionCheckService", new HashMap());
        }
        // UiRouterNavigationPermissionProviderCheck, with "Check" at the end, is registered for
        // the key IUiRouterNavigationPermissionCheckService. The class literal must match the
        // declared class name exactly or the file will not compile.
        paths.get("us.zoom.module.api.navigation.IUiRouterNavigationPermissionCheckService").put("/exportApi/service/uiRouterNavigationPermissionCheck", ZmRouterInfo.build(ZmRouterType.PROVIDER, UiRouterNavigationPermissionProviderCheck.class, "/exportApi/service/uiRouterNavigationPermissionCheck", "exportApi", new g1()));
        if (paths.get("us.zoom.module.api.navigation.IGetUiRouterParamService") == null) {
            paths.put("us.zoom.module.api.navigation.IGetUiRouterParamService", new HashMap());
        }
        paths.get("us.zoom.module.api.navigation.IGetUiRouterParamService").put("/exportApi/service/uiRouterParam", ZmRouterInfo.build(ZmRouterType.PROVIDER, GetUiRouterParamProvider.class, "/exportApi/service/uiRouterParam", "exportApi", new j()));
        if (paths.get("us.zoom.module.api.navigation.IUiUriAssembleService") == null) {
            paths.put("us.zoom.module.api.navigation.IUiUriAssembleService", new HashMap());
        }
        paths.get("us.zoom.module.api.navigation.IUiUriAssembleService").put("/exportApi/service/uiUriAssemble", ZmRouterInfo.build(ZmRouterType.PROVIDER, UiUriAssembleProvider.class, "/exportApi/service/uiUriAssemble", "exportApi", new j1()));
        if (paths.get("us.zoom.module.api.ILauncherService") == null) {
            paths.put("us.zoom.module.api.ILauncherService", new HashMap());
        }
        paths.get("us.zoom.module.api.ILauncherService").put("/exportApi/service/zmLauncherService", ZmRouterInfo.build(ZmRouterType.PROVIDER, VideoBoxLauncherProvider.class, "/exportApi/service/zmLauncherService", "exportApi", new l1()));
        if (paths.get("us.zoom.module.api.navigation.UiRouterV2Service") == null) {
            paths.put("us.zoom.module.api.navigation.UiRouterV2Service", new HashMap());
        }
        paths.get("us.zoom.module.api.navigation.UiRouterV2Service").put("/exportApi/service/zmUIRouter", ZmRouterInfo.build(ZmRouterType.PROVIDER, UIRouterV2Provider.class, "/exportApi/service/zmUIRouter", "exportApi", new d1()));
        if (paths.get("us.zoom.business.service.ICustomActionModeService") == null) {
            paths.put("us.zoom.business.service.ICustomActionModeService", new HashMap());
        }
        // The factory-package class g is named with its full package because the simple name g
        // already means the imported template type that this class implements.
        paths.get("us.zoom.business.service.ICustomActionModeService").put("/zmsg_common/customActionMode", ZmRouterInfo.build(ZmRouterType.PROVIDER, CustomActionModeProvider.class, "/zmsg_common/customActionMode", "zmsg_common", new us.zoom.bridge.routes.factory.g()));
        if (paths.get("com.belrozo.videobox.ObjectInputStreamResolveClassService") == null) {
            paths.put("com.belrozo.videobox.ObjectInputStreamResolveClassService", new HashMap());
        }
        // Four ObjectInputStreamResolveClassService providers start here, each nested in a message
        // model class: DlpAction, GroupAction, MentionGroupAction and PinMsgAction. In fullLoad
        // they sit side by side under their own "/zmsg_common/service/" paths.
        paths.get("com.belrozo.videobox.ObjectInputStreamResolveClassService").put("/zmsg_common/service/dlpActionResolveClass", ZmRouterInfo.build(ZmRouterType.PROVIDER, DlpAction.DlpActionResolveClassProvider.class, "/zmsg_common/service/dlpActionResolveClass", "zmsg_common", new h()));
        // This guard is true only on the first of the four resolve-class entries in a call on an
        // empty map. The other three find the inner map created for the DLP entry and pass
        // straight through.
        if (paths.get("com.belrozo.videobox.ObjectInputStreamResolveClassService") == null) {
            paths.put("com.belrozo.videobox.ObjectInputStreamResolveClassService", new HashMap());
        }
        paths.get("com.belrozo.videobox.ObjectInputStreamResolveClassService").put("/zmsg_common/service/groupActionResolveClass", ZmRouterInfo.build(ZmRouterType.PROVIDER, GroupAction.GroupActionResolveClassProvider.class, "/zmsg_common/service/groupActionResolveClass", "zmsg_common", new k()));
        if (paths.get("com.belrozo.videobox.ObjectInputStreamResolveClassService") == null) {
            paths.put("com.belrozo.videobox.ObjectInputStreamResolveClassService", new HashMap());
        }
        paths.get("com.belrozo.videobox.ObjectInputStreamResolveClassService").put("/zmsg_common/service/mentionGroupActionResolveClass", ZmRouterInfo.build(ZmRouterType.PROVIDER, MentionGroupAction.MentionGroupActionResolveClassProvider.class, "/zmsg_common/service/mentionGroupActionResolveClass", "zmsg_common", new a0()));
        if (paths.get("com.belrozo.videobox.ObjectInputStreamResolveClassService") == null) {
            paths.put("com.belrozo.videobox.ObjectInputStreamResolveClassService", new HashMap());
        }
        paths.get("com.belrozo.videobox.ObjectInputStreamResolveClassService").put("/zmsg_common/service/pinActionResolveClass", ZmRouterInfo.build(ZmRouterType.PROVIDER, PinMsgAction.PinMsgActionResolveClassProvider.class, "/zmsg_common/service/pinActionResolveClass", "zmsg_common", new n0()));
        if (paths.get("com.belrozo.videobox.service.SimpleActivityService") == null) {
            paths.put("com.belrozo.videobox.service.SimpleActivityService", new HashMap());
        }
        // Here the path segment "/videbox/" is paired with the group "videbox", also without the
        // o. The earlier "/videbox/" routes use the group "videobox", so this entry's group
        // differs from theirs even though the path prefix is the same.
        paths.get("com.belrozo.videobox.service.SimpleActivityService").put("/videbox/service/SimpleActivityService", ZmRouterInfo.build(ZmRouterType.PROVIDER, SimpleActivityProvider.class, "/videbox/service/SimpleActivityService", "videbox", new y0()));
        if (paths.get("us.zoom.module.api.premeeting.IZmPreMeetingService") == null) {
            paths.put("us.zoom.module.api.premeeting.IZmPreMeetingService", new HashMap());
        }
        // The pre-meeting and schedule services both sit under "/business/" paths ending in their
        // Impl class names. Their groups are "premeeting" and "schedule", so the shared path
        // prefix does not give them a shared group.
        paths.get("us.zoom.module.api.premeeting.IZmPreMeetingService").put("/business/ZmPreMeetingServiceImpl", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPreMeetingServiceImpl.class, "/business/ZmPreMeetingServiceImpl", "premeeting", new w2()));
        if (paths.get("us.zoom.module.api.meeting.IToolbarControllerHost") == null) {
            paths.put("us.zoom.module.api.meeting.IToolbarControllerHost", new HashMap());
        }
        // ToolbarControllerHostImpl is the only entry in group "toolbar". Its path ends in
        // "ToolbarController" and drops the "Host" that both the key and the class carry.
        paths.get("us.zoom.module.api.meeting.IToolbarControllerHost").put("/meeting/ToolbarController", ZmRouterInfo.build(ZmRouterType.PROVIDER, ToolbarControllerHostImpl.class, "/meeting/ToolbarController", "toolbar", new c1()));
        if (paths.get("us.zoom.module.api.schedule.IZmScheduleService") == null) {
            paths.put("us.zoom.module.api.schedule.IZmScheduleService", new HashMap());
        }
        paths.get("us.zoom.module.api.schedule.IZmScheduleService").put("/business/ZmScheduleServiceImpl", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmScheduleServiceImpl.class, "/business/ZmScheduleServiceImpl", "schedule", new z2()));
        if (paths.get("us.zoom.module.api.sign.ISubscriptionQualifyService") == null) {
            paths.put("us.zoom.module.api.sign.ISubscriptionQualifyService", new HashMap());
        }
        // The path segment "subscriptionQuaily" is stored as written, and an inner-map lookup must
        // use it unchanged. The key and class both spell "Qualify".
        paths.get("us.zoom.module.api.sign.ISubscriptionQualifyService").put("/zsignin/service/subscriptionQuaily", ZmRouterInfo.build(ZmRouterType.PROVIDER, SubscriptionQualifyProvider.class, "/zsignin/service/subscriptionQuaily", "zsignin", new a1()));
        if (paths.get("us.zoom.module.api.zoomdocs.IConfZoomDocsService") == null) {
            paths.put("us.zoom.module.api.zoomdocs.IConfZoomDocsService", new HashMap());
        }
        // There are two zoomdocs keys, IConfZoomDocsService and IPtZoomDocsService, each with its
        // own implementation and path. Both are in group "zoomdocs", so they differ only by key
        // and path.
        paths.get("us.zoom.module.api.zoomdocs.IConfZoomDocsService").put("/zoomdocs/ConfZoomDocsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ConfZoomDocsServiceImpl.class, "/zoomdocs/ConfZoomDocsService", "zoomdocs", new e()));
        if (paths.get("us.zoom.module.api.zoomdocs.IPtZoomDocsService") == null) {
            paths.put("us.zoom.module.api.zoomdocs.IPtZoomDocsService", new HashMap());
        }
        paths.get("us.zoom.module.api.zoomdocs.IPtZoomDocsService").put("/zoomdocs/PtZoomDocsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, PtZoomDocsServiceImpl.class, "/zoomdocs/PtZoomDocsService", "zoomdocs", new o0()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", new HashMap());
        }
        // ZoomDocsPathReplaceService is nested in ZoomDocsPtFragment. It is the seventeenth
        // path-replace entry and is in group "zoomdocs", like the two docs services above.
        paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/zoomdocs/service/pathReplaceForDocsMain", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZoomDocsPtFragment.ZoomDocsPathReplaceService.class, "/zoomdocs/service/pathReplaceForDocsMain", "zoomdocs", new l3()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", new HashMap());
        }
        // The two frontline path-replace entries, nested in the shifts and today fragments, are
        // the eighteenth and nineteenth in the shared inner map. They are the only routes in group
        // "frontline".
        paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/frontline/service/pathReplaceForShifts", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmFrontLineShiftsFragment.ZmShiftsPathReplaceService.class, "/frontline/service/pathReplaceForShifts", "frontline", new c3()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", new HashMap());
        }
        paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/frontline/service/pathReplaceForToday", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmFrontLineTodayFragment.ZmTodayPathReplaceService.class, "/frontline/service/pathReplaceForToday", "frontline", new e3()));
        if (paths.get("us.zoom.module.api.zoomtasks.IZoomTasksService") == null) {
            paths.put("us.zoom.module.api.zoomtasks.IZoomTasksService", new HashMap());
        }
        // The tasks key is IZoomTasksService, without the Zm prefix that its implementation
        // ZmPTTasksServiceImpl carries. The path "/zoomtasks/PTTasksService" follows the class
        // name rather than the key.
        paths.get("us.zoom.module.api.zoomtasks.IZoomTasksService").put("/zoomtasks/PTTasksService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPTTasksServiceImpl.class, "/zoomtasks/PTTasksService", "zoomtasks", new t2()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", new HashMap());
        }
        // ZoomTasksService, nested in ZmTasksFragment, is registered as the twentieth path-replace
        // provider, even though its name ends in Service like the tasks service above. The two sit
        // under different keys.
        paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/zoomtasks/service/pathReplaceForZoomTasks", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmTasksFragment.ZoomTasksService.class, "/zoomtasks/service/pathReplaceForZoomTasks", "zoomtasks", new m3()));
        if (paths.get("us.zoom.module.api.zr.IZmZRService") == null) {
            paths.put("us.zoom.module.api.zr.IZmZRService", new HashMap());
        }
        // ZmZRService is the implementation class itself, named without Impl. It is the only route
        // in group "zr".
        paths.get("us.zoom.module.api.zr.IZmZRService").put("/zr/ZmZRService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmZRService.class, "/zr/ZmZRService", "zr", new h3()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.IFragmentTrojanNavigationService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.IFragmentTrojanNavigationService", new HashMap());
        }
        // The key IFragmentTrojanNavigationService and the implementation
        // FragmentDefaultNavigationProvider share no name parts. The path
        // "/bridge/service/fragmentDefaultShow" follows the class, and the group "bridge" is a
        // different string from "bridgeCore".
        paths.get("us.zoom.bridge.core.interfaces.service.IFragmentTrojanNavigationService").put("/bridge/service/fragmentDefaultShow", ZmRouterInfo.build(ZmRouterType.PROVIDER, FragmentDefaultNavigationProvider.class, "/bridge/service/fragmentDefaultShow", "bridge", new i()));
        if (paths.get("us.zoom.module.api.pbo.IZmPBOService") == null) {
            paths.put("us.zoom.module.api.pbo.IZmPBOService", new HashMap());
        }
        // The path "/pbo/PboService" uses mixed case, while the key is IZmPBOService. A HashMap
        // lookup with "/pbo/PBOService" would not find this route.
        paths.get("us.zoom.module.api.pbo.IZmPBOService").put("/pbo/PboService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPBOServiceImpl.class, "/pbo/PboService", "pbo", new r2()));
        if (paths.get("us.zoom.module.api.zclips.IZClipsService") == null) {
            paths.put("us.zoom.module.api.zclips.IZClipsService", new HashMap());
        }
        // ZClipsServiceImpl is the only entry in group "zclips", separate from the "clips" path
        // replacer and the "zclips-viewer" service above.
        paths.get("us.zoom.module.api.zclips.IZClipsService").put("/zclips/ZClipsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZClipsServiceImpl.class, "/zclips/ZClipsService", "zclips", new p1()));
        if (paths.get("us.zoom.module.api.navigation.INavBarRouterFactoryService") == null) {
            paths.put("us.zoom.module.api.navigation.INavBarRouterFactoryService", new HashMap());
        }
        // From here to the end, every registration is in group "zmsg". This one puts
        // NavBarRouterFactory under a navigation key from the module API, so the group does not
        // follow the package of the key.
        paths.get("us.zoom.module.api.navigation.INavBarRouterFactoryService").put("/zmsg/service/NavBarServiceFactory", ZmRouterInfo.build(ZmRouterType.PROVIDER, NavBarRouterFactory.class, "/zmsg/service/NavBarServiceFactory", "zmsg", new e0()));
        if (paths.get("us.zoom.zmsg.view.adapter.composeBox.ops.IClientShortcutsControlFactory") == null) {
            paths.put("us.zoom.zmsg.view.adapter.composeBox.ops.IClientShortcutsControlFactory", new HashMap());
        }
        // Two client shortcut factories share the IClientShortcutsControlFactory key, one for IM
        // and one for meetings. fullLoad keeps both because their paths differ. Both paths spell
        // "Factoty" and must be matched as written.
        paths.get("us.zoom.zmsg.view.adapter.composeBox.ops.IClientShortcutsControlFactory").put("/zmsg/service/clientShortcutsControlFactotyForIM", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMClientShortcutsControlFactory.class, "/zmsg/service/clientShortcutsControlFactotyForIM", "zmsg", new m()));
        if (paths.get("us.zoom.zmsg.view.adapter.composeBox.ops.IClientShortcutsControlFactory") == null) {
            paths.put("us.zoom.zmsg.view.adapter.composeBox.ops.IClientShortcutsControlFactory", new HashMap());
        }
        paths.get("us.zoom.zmsg.view.adapter.composeBox.ops.IClientShortcutsControlFactory").put("/zmsg/service/clientShortcutsControlFactotyForMeeting", ZmRouterInfo.build(ZmRouterType.PROVIDER, MeetingClientShortcutControlFactory.class, "/zmsg/service/clientShortcutsControlFactotyForMeeting", "zmsg", new x()));
        if (paths.get("us.zoom.zmsg.model.msgbody.MsgBodyCodingService") == null) {
            paths.put("us.zoom.zmsg.model.msgbody.MsgBodyCodingService", new HashMap());
        }
        paths.get("us.zoom.zmsg.model.msgbody.MsgBodyCodingService").put("/zmsg/service/messageBodyCoding", ZmRouterInfo.build(ZmRouterType.PROVIDER, MsgBodyCodingProvider.class, "/zmsg/service/messageBodyCoding", "zmsg", new c0()));
        if (paths.get("us.zoom.module.api.navigation.INavigationExecutorFactory") == null) {
            paths.put("us.zoom.module.api.navigation.INavigationExecutorFactory", new HashMap());
        }
        // The navigation executor factory, the mobile executor and the tablet executor are
        // registered under three separate keys, so each key has exactly one route in both maps.
        // Nothing in this method chooses between mobile and tablet.
        paths.get("us.zoom.module.api.navigation.INavigationExecutorFactory").put("/zmsg/service/navigationExecutorFactory", ZmRouterInfo.build(ZmRouterType.PROVIDER, NavigationExecutorFactory.class, "/zmsg/service/navigationExecutorFactory", "zmsg", new f0()));
        if (paths.get("us.zoom.zmsg.provider.mobile.INavigationExecutorForMobile") == null) {
            paths.put("us.zoom.zmsg.provider.mobile.INavigationExecutorForMobile", new HashMap());
        }
        paths.get("us.zoom.zmsg.provider.mobile.INavigationExecutorForMobile").put("/zmsg/service/navigationExecutorForMobile", ZmRouterInfo.build(ZmRouterType.PROVIDER, NavigationExecutorForMobile.class, "/zmsg/service/navigationExecutorForMobile", "zmsg", new g0()));
        if (paths.get("us.zoom.zmsg.provider.tablet.INavigationExecutorForTablet") == null) {
            paths.put("us.zoom.zmsg.provider.tablet.INavigationExecutorForTablet", new HashMap());
        }
        paths.get("us.zoom.zmsg.provider.tablet.INavigationExecutorForTablet").put("/zmsg/service/navigationExecutorForTablet", ZmRouterInfo.build(ZmRouterType.PROVIDER, NavigationExecutorForTablet.class, "/zmsg/service/navigationExecutorForTablet", "zmsg", new h0()));
        if (paths.get("us.zoom.module.api.navigation.IPageFeatureEnabledService") == null) {
            paths.put("us.zoom.module.api.navigation.IPageFeatureEnabledService", new HashMap());
        }
        paths.get("us.zoom.module.api.navigation.IPageFeatureEnabledService").put("/zmsg/service/pageFeatureEnabled", ZmRouterInfo.build(ZmRouterType.PROVIDER, PageFeatureEnabledProvider.class, "/zmsg/service/pageFeatureEnabled", "zmsg", new j0()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", new HashMap());
        }
        // The last three path-replace entries, for the chats list, IM comments and IM threads,
        // bring the shared inner map to twenty-three paths. All three are in group "zmsg".
        paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/zmsg/service/pathReplaceForChatsList", ZmRouterInfo.build(ZmRouterType.PROVIDER, MMChatsListFragment.MMChatsListPathReplaceService.class, "/zmsg/service/pathReplaceForChatsList", "zmsg", new w()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", new HashMap());
        }
        paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/zmsg/service/pathReplaceForCommentsInIm", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMCommentsFragment.IMCommentsPathReplaceService.class, "/zmsg/service/pathReplaceForCommentsInIm", "zmsg", new o()));
        if (paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
            paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", new HashMap());
        }
        paths.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/zmsg/service/pathReplaceForThreadsInIm", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMThreadsFragment.IMThreadsPathReplaceService.class, "/zmsg/service/pathReplaceForThreadsInIm", "zmsg", new r()));
        if (paths.get("us.zoom.zmsg.sessionaction.ISessionCommunicationService") == null) {
            paths.put("us.zoom.zmsg.sessionaction.ISessionCommunicationService", new HashMap());
        }
        // This is the final registration. When the method returns, each key it touched has an
        // inner map holding the routes listed here plus whatever the caller's map already had
        // under that key, with any route of the same path replaced.
        paths.get("us.zoom.zmsg.sessionaction.ISessionCommunicationService").put("/zmsg/service/sessionCommunication", ZmRouterInfo.build(ZmRouterType.PROVIDER, SessionCommunicationProvider.class, "/zmsg/service/sessionCommunication", "zmsg", new t0()));
    }

    /**
     * Writes the same entries into a flat map keyed only by the interface name string, with no
     * path level. Map.put replaces any existing value, so each key ends up holding the last entry
     * written to it in this method, one route per interface. Keys not listed here are left
     * untouched. paths must be non-null and mutable.
     */
    @Override
    public void load(Map<String, ZmRouterInfo> paths) {
        // Each put builds a new ZmRouterInfo and a new factory-package object, separate from any
        // built by fullLoad, from the same arguments as the matching fullLoad line. The path now
        // appears only inside the info, since the map key is the interface name.
        paths.put("us.zoom.module.api.clinicalnotes.IZClinicalNoteService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmClinicalNoteServiceImpl.class, "/clinicalnotes/ZClinicalNoteService", "clinicalnote", new b2()));
        // This is the first of 23 puts under the PathReplaceInterceptorRegisterService key. Each
        // later put replaces the value written here, so after load the clips viewer entry is no
        // longer in the flat map.
        paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZClipsViewerEntryFragment.ZClipsViewerEntry.class, "/clips/service/pathReplaceForclipsViewer", "clips", new q1()));
        paths.put("us.zoom.uicommon.navigation.whitelist.IFragmentNavServiceInitService", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMCommentsFragmentNavProvider.class, "/zimmsg/service/imFragmentNavRouteService", "zimmsg", new n()));
        paths.put("us.zoom.zmsg.navigation2.base.ZmChatNavRouteService", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMChatNavRouteProvider.class, "/zimmsg/service/imNavRouteInitialize", "zimmsg", new l()));
        // For keys that appear once, such as the polling and whiteboard keys here, load gives the
        // same single route that fullLoad stores. The difference is that the route is reachable by
        // key alone, not by key and path.
        paths.put("us.zoom.module.api.polling.IZmPollingService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPollingServiceImpl.class, "/polling/PollingService", "polling", new v2()));
        paths.put("us.zoom.module.api.webwb.IMeetingWebWbService", ZmRouterInfo.build(ZmRouterType.PROVIDER, MeetingWebWbServiceImpl.class, "/whiteboard/MeeintWebWbService", "whiteboard", new z()));
        paths.put("us.zoom.module.api.bo.IZmBOService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmBOServiceImpl.class, "/BO/BOService", "BO", new x1()));
        paths.put("us.zoom.module.api.bo.IZmNewBOService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmNewBOServiceImpl.class, "/NewBo/NewBOService", "BO", new o2()));
        // The fully qualified factory class b is used again here, as in fullLoad. A new instance
        // is created, so the two methods never share a factory object.
        paths.put("us.zoom.module.api.meeting.IAdvisoryMessageCenterHost", ZmRouterInfo.build(ZmRouterType.PROVIDER, AdvisoryMessageCenterHostImpl.class, "/meeting/AdvisoryMessageCenterHost", "videobox", new us.zoom.bridge.routes.factory.b()));
        paths.put("us.zoom.module.api.meeting.IZmMeetingService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmMeetingServiceImpl.class, "/meeting/MeetingService", "videobox", new n2()));
        paths.put("us.zoom.module.api.meeting.IMeetingShareControllerHost", ZmRouterInfo.build(ZmRouterType.PROVIDER, MeetingShareControllerHostImpl.class, "/meeting/MeetingShareControllerHost", "videobox", new y()));
        paths.put("us.zoom.module.api.chat.INewMeetingChatHelper", ZmRouterInfo.build(ZmRouterType.PROVIDER, NewMeetingChatHelperImpl.class, "/meeting/NewMeetingChatHelper", "videobox", new i0()));
        paths.put("us.zoom.module.api.meeting.ISwitchSceneHost", ZmRouterInfo.build(ZmRouterType.PROVIDER, SwitchSceneHostImpl.class, "/meeting/SwitchSceneHost", "videobox", new b1()));
        paths.put("us.zoom.module.api.chat.IOnlineFileViewerService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmImOnlineFileViewerServiceImpl.class, "/videbox/FileViewerService", "videobox", new k2()));
        paths.put("us.zoom.module.api.businesscommon.IBusinessCommonService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmBusinessCommonServiceImpl.class, "/videbox/IBusinessCommonService", "videobox", new y1()));
        paths.put("us.zoom.module.api.bridge.aic.IChatAicService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmChatAicServiceImpl.class, "/videbox/IChatAicService", "videobox", new a2()));
        paths.put("us.zoom.module.api.telemetry.IContactTelemetryService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmContactTelemetryServiceImpl.class, "/videbox/IContactTelemetryService", "videobox", new d2()));
        paths.put("us.zoom.module.api.contacts.IContactsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmContactsServiceImpl.class, "/videbox/IContactsService", "videobox", new e2()));
        paths.put("us.zoom.module.api.IContextService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ContextServiceImpl.class, "/videbox/IContextService", "videobox", new f()));
        paths.put("us.zoom.module.api.bridge.common.IGenericAppBridgeActionService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmGenericAppBridgeServiceImpl.class, "/videbox/IGenericAppBridgeActionService", "videobox", new f2()));
        paths.put("us.zoom.module.api.IMainService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmMainServiceImpl.class, "/videbox/IMainService", "videobox", new l2()));
        paths.put("us.zoom.module.api.pbx.IPBXService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPBXServiceImpl.class, "/videbox/IPBXService", "videobox", new s2()));
        paths.put("us.zoom.module.api.search.ISearchService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmSearchServiceImpl.class, "/videbox/ISearchService", "videobox", new a3()));
        paths.put("us.zoom.module.api.telemetry.ISearchTelemetryService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmSearchTelemetryServiceImpl.class, "/videbox/ISearchTelemetryService", "videobox", new b3()));
        paths.put("us.zoom.module.api.whiteboard.IWhiteboardService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmWhiteboardServiceImpl.class, "/videbox/IWhiteboardService", "videobox", new g3()));
        paths.put("us.zoom.module.api.videobox.IZmVideoBoxService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmVideoBoxServiceImpl.class, "/videobox/VideoBoxService", "videobox", new f3()));
        // The new-chat-option helper appears once, so its value is final after this put, whatever
        // the order of the surrounding lines.
        paths.put("us.zoom.zimmsg.utils.IMNewChatOptionHelper", ZmRouterInfo.build(ZmRouterType.PROVIDER, BridgeMMNewChatOptionHelper.class, "/videobox/newChatOptionMenu", "videobox", new d()));
        paths.put("us.zoom.bridge.core.interfaces.service.PageWindowManager", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMWindowManagerImpl.class, "/videobox/service/IMWindowManager", "videobox", new s()));
        paths.put("com.belrozo.videobox.service.BaseFragmentContainerService", ZmRouterInfo.build(ZmRouterType.PROVIDER, VideoBoxFragmentContainerProvider.class, "/videobox/service/fragmentContainer", "videobox", new k1()));
        paths.put("us.zoom.business.interfaces.IListenerAddOrRemoveService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ListenerAddOrRemoveProvider.class, "/videobox/service/listenerAddOrRemove", "videobox", new v()));
        // The Avaya replacement overwrites the clips viewer entry under the same key and is itself
        // overwritten by the Mitel entry on the next line. Each put in this run of seven displaces
        // the one before.
        paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, AvayaPhoneCallFragment.AvayaPhoneCallPathReplaceService.class, "/videobox/service/pathReplaceForAvayaPhoneCall", "videobox", new c()));
        paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, MitelPhoneCallFragment.MitelPhoneCallPathReplaceService.class, "/videobox/service/pathReplaceForMitelPhoneCall", "videobox", new b0()));
        paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, MyProfileFragment.MyProfilePathReplaceService.class, "/videobox/service/pathReplaceForMyProfile", "videobox", new d0()));
        paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmNewSettingMeetingDialogFragment.ZmNewSettingMeetingDialogPathReplaceService.class, "/videobox/service/pathReplaceForNewSettingMeetingDialog", "videobox", new q2()));
        paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, PhoneCallFragment.PhoneCallPathReplaceService.class, "/videobox/service/pathReplaceForPhoneCall", "videobox", new l0()));
        paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, PhonePBXTabFragment.PhonePBXTabPathReplaceService.class, "/videobox/service/pathReplaceForPhonePBXTab", "videobox", new m0()));
        // After this put, the path-replace key holds the SettingAbout entry. It stays there until
        // the IMMeeting put further down.
        paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, SettingAboutFragment.SettingAboutPathReplaceService.class, "/videobox/service/pathReplaceForSettingAbout", "videobox", new u0()));
        paths.put("us.zoom.module.api.navigation.IUiRouterPageReplaceService", ZmRouterInfo.build(ZmRouterType.PROVIDER, UiRouterPageReplaceService.class, "/videobox/service/uiRouterPageReplace", "videobox", new h1()));
        paths.put("us.zoom.module.api.chat.IIMChatService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmIMChatServiceImpl.class, "/zmsg/IIMChatService", "videobox", new g2()));
        paths.put("us.zoom.module.api.chat.IIMJumpService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmIMJumpService.class, "/zmsg/IIMJumpService", "videobox", new h2()));
        paths.put("us.zoom.module.api.chat.IMeetingChatService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmMeetChatServiceImpl.class, "/zmsg/IMeetingChatService", "videobox", new m2()));
        paths.put("us.zoom.module.api.bridge.searchapp.ISearchAppService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmIMSearchAppServiceImpl.class, "/zmsg/ISearchAppService", "videobox", new i2()));
        paths.put("us.zoom.module.api.chat.ISmartSummaryService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmIMSmartSummaryServiceImpl.class, "/zmsg/ISmartSummaryService", "videobox", new j2()));
        // The two QA keys differ, so both QA services survive load, in contrast to the repeated
        // path-replace key.
        paths.put("us.zoom.module.api.qa.IZmQAService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmQAServiceImpl.class, "/QA/QAService", "QA", new y2()));
        paths.put("us.zoom.module.api.qa.IZmQAServiceForOld", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmQAServiceForOldImpl.class, "/QA/QAServiceForOld", "QA", new x2()));
        paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMMeetingFragment.IMMeetingPathReplaceService.class, "/zschedule/service/pathReplaceForIMMeeting", "zschedule", new p()));
        paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMMyMeetingsFragment.IMMyMeetingPathReplaceService.class, "/zschedule/service/pathReplaceForIMMyMeeting", "zschedule", new q()));
        paths.put("us.zoom.zphone.zpbx.service.IPbxVMBusinessService", ZmRouterInfo.build(ZmRouterType.PROVIDER, PbxVMBusinessProvider.class, "/zpbxService/service/pbxVMBusiness", "zpbxService", new k0()));
        paths.put("us.zoom.zphone.zpbx.service.IVoicemailManagerService", ZmRouterInfo.build(ZmRouterType.PROVIDER, VoicemailManagerProvider.class, "/zpbxService/service/vmEvent", "zpbxService", new n1()));
        paths.put("us.zoom.module.api.zapp.internal.IZmZappInternalConfService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmZappInternalConfServiceImpl.class, "/zapp-internal/ZmZappInternalConfServiceImpl", "zapp-internal", new j3()));
        paths.put("us.zoom.module.api.zapp.internal.IZmZappInternalPtService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmZappInternalPtServiceImpl.class, "/zapp-internal/ZmZappInternalPtServiceImpl", "zapp-internal", new k3()));
        paths.put("us.zoom.module.api.zclipsviewer.IZClipsViewerService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZClipsViewerServiceImpl.class, "/zclips-viewer/ZClipsViewerService", "zclips-viewer", new r1()));
        // In the flat map, the sign-in and subscription qualify services are both kept because
        // their keys differ. Their different groups, "signin" and "zsignin", do not affect the map
        // at all.
        paths.put("us.zoom.module.api.sign.IZmSignService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmSignInServiceImpl.class, "/zsignin/service/ZmSignInService", "signin", new d3()));
        paths.put("us.zoom.module.api.meeting.IShareSourceHost", ZmRouterInfo.build(ZmRouterType.PROVIDER, ShareSourceHostImpl.class, "/meeting/ShareSourceHost", "share", new v0()));
        paths.put("us.zoom.bridge.core.interfaces.service.IActivityNavigateService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ActivityNavigationProvider.class, "/bridgeCore/service/activityNavigation", "bridgeCore", new us.zoom.bridge.routes.factory.a()));
        paths.put("us.zoom.bridge.core.interfaces.service.IZmExecutorService", ZmRouterInfo.build(ZmRouterType.PROVIDER, RouterExecutorServiceProvider.class, "/bridgeCore/service/executorService", "bridgeCore", new q0()));
        paths.put("us.zoom.bridge.core.interfaces.service.IInjectParserFactory", ZmRouterInfo.build(ZmRouterType.PROVIDER, InjectParserFactoryImpl.class, "/bridgeCore/service/injectParserFactory", "bridgeCore", new t()));
        paths.put("us.zoom.bridge.core.interfaces.service.InterceptorService", ZmRouterInfo.build(ZmRouterType.PROVIDER, InterceptorServiceImpl.class, "/bridgeCore/service/interceptorServiceImpl", "bridgeCore", new u()));
        paths.put("us.zoom.bridge.core.interfaces.ILogger", ZmRouterInfo.build(ZmRouterType.PROVIDER, RouterLoggerProvider.class, "/bridgeCore/service/loggerService", "bridgeCore", new r0()));
        paths.put("us.zoom.bridge.core.interfaces.service.navigation.UriNavigationService", ZmRouterInfo.build(ZmRouterType.PROVIDER, VideoBoxNavigationProvider.class, "/bridgeCore/service/navigationService", "bridgeCore", new m1()));
        paths.put("us.zoom.bridge.core.interfaces.service.IServiceFactory", ZmRouterInfo.build(ZmRouterType.PROVIDER, ServiceFactoryImpl.class, "/bridgeCore/service/serviceFatory", "bridgeCore", new s0()));
        // The transcript entry again replaces the value under the path-replace key. In the flat
        // map, only the position within this method decides which entry remains; the path plays no
        // part.
        paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmTranscriptPage.ZMTranscriptPathReplaceService.class, "/f2f/transcriptsPathReplace", "f2f", new t1()));
        paths.put("us.zoom.module.api.zapp.IZmPTZappService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPTZappServiceImpl.class, "/zapp/PTZappService", "zapp", new u2()));
        paths.put("us.zoom.module.api.zapp.IZmZappConfService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmZappConfServiceImpl.class, "/zapp/ZappService", "zapp", new i3()));
        paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZappFragment.ZappPathReplaceService.class, "/zapp/service/pathReplaceForConfZapp", "zapp", new w1()));
        paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZappLauncherFragment.ZAppLauncherPathReplaceService.class, "/zapp/service/pathReplaceForZapp", "zapp", new o1()));
        paths.put("us.zoom.module.api.meeting.IRemoteControlHost", ZmRouterInfo.build(ZmRouterType.PROVIDER, RemoteControlHostImpl.class, "/meeting/remotecontrol", "remotecontrol", new p0()));
        paths.put("us.zoom.module.api.captions.ICaptionsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmCaptionServiceImpl.class, "/captions/CaptionsService", "CAPTIONS", new z1()));
        paths.put("us.zoom.module.api.plist.IZmPListService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmNewPListServiceImpl.class, "/plist/PListService", "PLIST", new p2()));
        // RouterReplaceInterceptorRegisterService gets exactly one put. Unlike the path-replace
        // key, its value survives load unchanged.
        paths.put("us.zoom.bridge.core.interfaces.service.RouterReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, SimpleActivity.SimpleActivityRouterReplaceService.class, "/ui_common/service/routerReplaceForSimpleActivity", "ui_common", new z0()));
        paths.put("com.belrozo.videobox.service.ISimpleActivityNavService", ZmRouterInfo.build(ZmRouterType.PROVIDER, SimpleActivityNavProvider.class, "/ui_common/service/simpleActivityNavigation", "ui_common", new x0()));
        paths.put("com.belrozo.videobox.service.ISimpleActivityCategeryService", ZmRouterInfo.build(ZmRouterType.PROVIDER, SimpleActivityCategaryProvider.class, "/ui_common/service/simpleActivtiyCategory", "ui_common", new w0()));
        // The clinical notes replacement overwrites the zapp launcher entry under the path-replace
        // key and is itself overwritten by the zra entry on the next line.
        paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmClinicalNotesFragment.ZmClinicalNotesService.class, "/clinicalnotes/service/pathReplaceForClinicalNotesMain", "clinicalnotes", new c2()));
        paths.put("us.zoom.module.api.zra.IZRAService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZRAServiceImpl.class, "/zra/ZRAService", "zra", new v1()));
        paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZoomRevenueAcceleratorFragment.ZMMailPathReplaceService.class, "/zra/service/pathreplaceformain", "zra", new s1()));
        paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmSpacesFragment.ZMWorkspacePathReplaceService.class, "/zspaces/service/pathReplaceForZspacesMain", "zspaces", new u1()));
        paths.put("us.zoom.module.api.navigation.IUiPageTabStatusService", ZmRouterInfo.build(ZmRouterType.PROVIDER, UiPageTabStatusProvider.class, "/exportApi/service/uiPageDisplayStatus", "exportApi", new f1()));
        paths.put("us.zoom.module.api.navigation.IUiRouterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, UiRouterServiceImpl.class, "/exportApi/service/uiRouter", "exportApi", new i1()));
        paths.put("us.zoom.module.api.navigation.IUiNavigationService", ZmRouterInfo.build(ZmRouterType.PROVIDER, UiNavigationServiceImpl.class, "/exportApi/service/uiRouterExecutor", "exportApi", new e1()));
        paths.put("us.zoom.module.api.navigation.IUiRouterNavigationPermissionCheckService", ZmRouterInfo.build(ZmRouterType.PROVIDER, UiRouterNavigationPermissionProviderCheck.class, "/exportApi/service/uiRouterNavigationPermissionCheck", "exportApi", new g1()));
        paths.put("us.zoom.module.api.navigation.IGetUiRouterParamService", ZmRouterInfo.build(ZmRouterType.PROVIDER, GetUiRouterParamProvider.class, "/exportApi/service/uiRouterParam", "exportApi", new j()));
        paths.put("us.zoom.module.api.navigation.IUiUriAssembleService", ZmRouterInfo.build(ZmRouterType.PROVIDER, UiUriAssembleProvider.class, "/exportApi/service/uiUriAssemble", "exportApi", new j1()));
        paths.put("us.zoom.module.api.ILauncherService", ZmRouterInfo.build(ZmRouterType.PROVIDER, VideoBoxLauncherProvider.class, "/exportApi/service/zmLauncherService", "exportApi", new l1()));
        paths.put("us.zoom.module.api.navigation.UiRouterV2Service", ZmRouterInfo.build(ZmRouterType.PROVIDER, UIRouterV2Provider.class, "/exportApi/service/zmUIRouter", "exportApi", new d1()));
        paths.put("us.zoom.business.service.ICustomActionModeService", ZmRouterInfo.build(ZmRouterType.PROVIDER, CustomActionModeProvider.class, "/zmsg_common/customActionMode", "zmsg_common", new us.zoom.bridge.routes.factory.g()));
        // Four puts under ObjectInputStreamResolveClassService start here, and each replaces the
        // previous one. After load, the key holds only the PinMsgAction provider from the fourth
        // put, while fullLoad keeps all four under their own paths.
        paths.put("com.belrozo.videobox.ObjectInputStreamResolveClassService", ZmRouterInfo.build(ZmRouterType.PROVIDER, DlpAction.DlpActionResolveClassProvider.class, "/zmsg_common/service/dlpActionResolveClass", "zmsg_common", new h()));
        paths.put("com.belrozo.videobox.ObjectInputStreamResolveClassService", ZmRouterInfo.build(ZmRouterType.PROVIDER, GroupAction.GroupActionResolveClassProvider.class, "/zmsg_common/service/groupActionResolveClass", "zmsg_common", new k()));
        paths.put("com.belrozo.videobox.ObjectInputStreamResolveClassService", ZmRouterInfo.build(ZmRouterType.PROVIDER, MentionGroupAction.MentionGroupActionResolveClassProvider.class, "/zmsg_common/service/mentionGroupActionResolveClass", "zmsg_common", new a0()));
        paths.put("com.belrozo.videobox.ObjectInputStreamResolveClassService", ZmRouterInfo.build(ZmRouterType.PROVIDER, PinMsgAction.PinMsgActionResolveClassProvider.class, "/zmsg_common/service/pinActionResolveClass", "zmsg_common", new n0()));
        paths.put("com.belrozo.videobox.service.SimpleActivityService", ZmRouterInfo.build(ZmRouterType.PROVIDER, SimpleActivityProvider.class, "/videbox/service/SimpleActivityService", "videbox", new y0()));
        paths.put("us.zoom.module.api.premeeting.IZmPreMeetingService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPreMeetingServiceImpl.class, "/business/ZmPreMeetingServiceImpl", "premeeting", new w2()));
        paths.put("us.zoom.module.api.meeting.IToolbarControllerHost", ZmRouterInfo.build(ZmRouterType.PROVIDER, ToolbarControllerHostImpl.class, "/meeting/ToolbarController", "toolbar", new c1()));
        paths.put("us.zoom.module.api.schedule.IZmScheduleService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmScheduleServiceImpl.class, "/business/ZmScheduleServiceImpl", "schedule", new z2()));
        paths.put("us.zoom.module.api.sign.ISubscriptionQualifyService", ZmRouterInfo.build(ZmRouterType.PROVIDER, SubscriptionQualifyProvider.class, "/zsignin/service/subscriptionQuaily", "zsignin", new a1()));
        paths.put("us.zoom.module.api.zoomdocs.IConfZoomDocsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ConfZoomDocsServiceImpl.class, "/zoomdocs/ConfZoomDocsService", "zoomdocs", new e()));
        paths.put("us.zoom.module.api.zoomdocs.IPtZoomDocsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, PtZoomDocsServiceImpl.class, "/zoomdocs/PtZoomDocsService", "zoomdocs", new o0()));
        // The docs, shifts, today and tasks replacements that follow each take the path-replace
        // key in turn. After the tasks put, the value is the ZmTasksFragment entry until the zmsg
        // replacements near the end.
        paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZoomDocsPtFragment.ZoomDocsPathReplaceService.class, "/zoomdocs/service/pathReplaceForDocsMain", "zoomdocs", new l3()));
        paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmFrontLineShiftsFragment.ZmShiftsPathReplaceService.class, "/frontline/service/pathReplaceForShifts", "frontline", new c3()));
        paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmFrontLineTodayFragment.ZmTodayPathReplaceService.class, "/frontline/service/pathReplaceForToday", "frontline", new e3()));
        paths.put("us.zoom.module.api.zoomtasks.IZoomTasksService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPTTasksServiceImpl.class, "/zoomtasks/PTTasksService", "zoomtasks", new t2()));
        paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmTasksFragment.ZoomTasksService.class, "/zoomtasks/service/pathReplaceForZoomTasks", "zoomtasks", new m3()));
        paths.put("us.zoom.module.api.zr.IZmZRService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmZRService.class, "/zr/ZmZRService", "zr", new h3()));
        paths.put("us.zoom.bridge.core.interfaces.service.IFragmentTrojanNavigationService", ZmRouterInfo.build(ZmRouterType.PROVIDER, FragmentDefaultNavigationProvider.class, "/bridge/service/fragmentDefaultShow", "bridge", new i()));
        paths.put("us.zoom.module.api.pbo.IZmPBOService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPBOServiceImpl.class, "/pbo/PboService", "pbo", new r2()));
        paths.put("us.zoom.module.api.zclips.IZClipsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZClipsServiceImpl.class, "/zclips/ZClipsService", "zclips", new p1()));
        paths.put("us.zoom.module.api.navigation.INavBarRouterFactoryService", ZmRouterInfo.build(ZmRouterType.PROVIDER, NavBarRouterFactory.class, "/zmsg/service/NavBarServiceFactory", "zmsg", new e0()));
        // IClientShortcutsControlFactory is put twice. The meeting factory on the next line
        // replaces this IM factory, so the flat map ends up holding the meeting one.
        paths.put("us.zoom.zmsg.view.adapter.composeBox.ops.IClientShortcutsControlFactory", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMClientShortcutsControlFactory.class, "/zmsg/service/clientShortcutsControlFactotyForIM", "zmsg", new m()));
        paths.put("us.zoom.zmsg.view.adapter.composeBox.ops.IClientShortcutsControlFactory", ZmRouterInfo.build(ZmRouterType.PROVIDER, MeetingClientShortcutControlFactory.class, "/zmsg/service/clientShortcutsControlFactotyForMeeting", "zmsg", new x()));
        paths.put("us.zoom.zmsg.model.msgbody.MsgBodyCodingService", ZmRouterInfo.build(ZmRouterType.PROVIDER, MsgBodyCodingProvider.class, "/zmsg/service/messageBodyCoding", "zmsg", new c0()));
        paths.put("us.zoom.module.api.navigation.INavigationExecutorFactory", ZmRouterInfo.build(ZmRouterType.PROVIDER, NavigationExecutorFactory.class, "/zmsg/service/navigationExecutorFactory", "zmsg", new f0()));
        paths.put("us.zoom.zmsg.provider.mobile.INavigationExecutorForMobile", ZmRouterInfo.build(ZmRouterType.PROVIDER, NavigationExecutorForMobile.class, "/zmsg/service/navigationExecutorForMobile", "zmsg", new g0()));
        paths.put("us.zoom.zmsg.provider.tablet.INavigationExecutorForTablet", ZmRouterInfo.build(ZmRouterType.PROVIDER, NavigationExecutorForTablet.class, "/zmsg/service/navigationExecutorForTablet", "zmsg", new h0()));
        paths.put("us.zoom.module.api.navigation.IPageFeatureEnabledService", ZmRouterInfo.build(ZmRouterType.PROVIDER, PageFeatureEnabledProvider.class, "/zmsg/service/pageFeatureEnabled", "zmsg", new j0()));
        // The chats list entry takes the path-replace key from the tasks entry, and the comments
        // entry on the next line takes it in turn.
        paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, MMChatsListFragment.MMChatsListPathReplaceService.class, "/zmsg/service/pathReplaceForChatsList", "zmsg", new w()));
        paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMCommentsFragment.IMCommentsPathReplaceService.class, "/zmsg/service/pathReplaceForCommentsInIm", "zmsg", new o()));
        // This is the last put under the path-replace key, so after load that key maps to the
        // IMThreadsFragment replacement service. The 22 earlier entries for the key were each
        // replaced in turn.
        paths.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMThreadsFragment.IMThreadsPathReplaceService.class, "/zmsg/service/pathReplaceForThreadsInIm", "zmsg", new r()));
        // This is the final put. Session communication has its own key, so nothing replaces it,
        // and moving this line would not change the result of load.
        paths.put("us.zoom.zmsg.sessionaction.ISessionCommunicationService", ZmRouterInfo.build(ZmRouterType.PROVIDER, SessionCommunicationProvider.class, "/zmsg/service/sessionCommunication", "zmsg", new t0()));
    }
}
