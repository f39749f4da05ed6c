package com.selrono.oneapp;
import com.selrono.oneapp.account.changepassword.ChangePasswordFragment;
import com.selrono.oneapp.account.changepassword.ChangePasswordFragment_MembersInjector;
import com.selrono.oneapp.account.create.CreateAccountFragment;
import com.selrono.oneapp.account.create.CreateAccountFragment_MembersInjector;
import com.selrono.oneapp.account.forgot.ForgotPasswordFragment;
import com.selrono.oneapp.account.forgot.ForgotPasswordFragment_MembersInjector;
import com.selrono.oneapp.account.login.LoginFragment;
import com.selrono.oneapp.account.login.LoginFragment_MembersInjector;
import com.selrono.oneapp.account.tos.TermsOfServiceFragment;
import com.selrono.oneapp.account.tos.TermsOfServiceFragment_MembersInjector;
import com.selrono.oneapp.account.twofactor.TwoFactorFragment;
import com.selrono.oneapp.account.twofactor.TwoFactorFragment_MembersInjector;
import com.selrono.oneapp.account.v1user.UpdateEmailFragment;
import com.selrono.oneapp.account.v1user.UpdateEmailFragment_MembersInjector;
import com.selrono.oneapp.account.v1user.ValidateEmailFragment;
import com.selrono.oneapp.account.walkthrough.WalkthroughFragment;
import com.selrono.oneapp.account.walkthrough.WalkthroughFragment_MembersInjector;
import com.selrono.oneapp.camera.CameraLiveViewFragment;
import com.selrono.oneapp.camera.CameraLiveViewFragment_MembersInjector;
import com.selrono.oneapp.camera.playback.CameraPlaybackFragment;
import com.selrono.oneapp.camera.playback.CameraPlaybackFragment_MembersInjector;
import com.selrono.oneapp.commissioning.CommissioningFragment;
import com.selrono.oneapp.commissioning.CommissioningFragment_MembersInjector;
import com.selrono.oneapp.commissioning.RouterStartFragment;
import com.selrono.oneapp.commissioning.RouterStartFragment_MembersInjector;
import com.selrono.oneapp.commissioning.bulbtype.CommissioningBulbTypeFragment;
import com.selrono.oneapp.commissioning.bulbtype.CommissioningBulbTypeFragment_MembersInjector;
import com.selrono.oneapp.commissioning.bulbtype.CommissioningBulbTypeViewModel;
import com.selrono.oneapp.commissioning.camera.connection.CommissioningCameraConnectingFragment;
import com.selrono.oneapp.commissioning.camera.connection.CommissioningCameraConnectingFragment_MembersInjector;
import com.selrono.oneapp.commissioning.camera.connection.CommissioningCameraConnectionFailedFragment;
import com.selrono.oneapp.commissioning.camera.qr.CommissioningCameraQrFragment;
import com.selrono.oneapp.commissioning.camera.qr.CommissioningCameraQrFragment_MembersInjector;
import com.selrono.oneapp.commissioning.camera.qr.CommissioningCameraQrInstructionsFragment;
import com.selrono.oneapp.commissioning.camera.users.CommissioningCameraUserAccessFragment;
import com.selrono.oneapp.commissioning.camera.users.CommissioningCameraUserAccessFragment_MembersInjector;
import com.selrono.oneapp.commissioning.commission.CommissionDeviceFragment;
import com.selrono.oneapp.commissioning.communication.EnableBluetoothFragment;
import com.selrono.oneapp.commissioning.communication.EnableBluetoothFragment_MembersInjector;
import com.selrono.oneapp.elements.webview.WebViewViewModel;
import com.selrono.oneapp.rooms.menu.RoomsAndDevicesMenuFragment;
import com.selrono.oneapp.rooms.select.SelectRoomFragment;
import com.selrono.oneapp.rooms.settings.RoomSettingsFragment;
import com.selrono.oneapp.rooms.settings.name.RoomNameFragment;
import com.selrono.oneapp.system.SystemInformationFragment;
import com.selrono.oneapp.trueimage.TrueImageAlignmentCheckFragment;
import com.selrono.oneapp.trueimage.TrueImageCaptureInstructionsFragment;
import com.selrono.oneapp.trueimage.TrueImageCropFragment;
import com.selrono.oneapp.trueimage.capture.TrueImageCaptureFragment;
import com.selrono.oneapp.users.UsersFragment;
import com.selrono.oneapp.users.addguest.AddGuestFragment;
import com.selrono.oneapp.users.edit.EditLocationUserFragment;
import com.selrono.oneapp.users.edit.EditUserFragment;
import com.selrono.oneapp.users.edit.EditUserFullNameFragment;
import com.selrono.oneapp.voice.VoiceAssistantListFragment;
import com.selrono.oneapp.wifi.add.AddWifiNetworkFragment;
import com.selrono.oneapp.wifi.connect.WifiNetworkConnectingFragment;
import com.selrono.oneapp.wifi.select.SelectWifiNetworkFragment;
import com.selrono.oneapp.wifi.select.WifiNetworkPasswordFragment;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import javax.inject.Provider;

public final class DaggerOneAppApplication_HiltComponents_SingletonC extends OneAppApplication_HiltComponents.SingletonC {

  /**
   * Self-reference handed to nested components so they can reach application-level providers such
   * as bluetoothHelperProvider.
   */
  private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * Fragment-level Hilt component. It holds references to every ancestor component so that
   * bindings from the application, retained-activity and activity levels can be reached while a
   * fragment is being injected.
   */
  private static final class FragmentCImpl extends OneAppApplication_HiltComponents.FragmentC {

    private Provider<WebViewViewModel> webViewViewModelProvider;

    /**
     * Self-reference so this component can be passed to child builders by name, in the same way as
     * singletonC in the outer class.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private final DaggerOneAppApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Each public inject method is the entry point Hilt calls for one fragment type. It only
     * forwards to the private method that sets the fields and returns the same instance.
     */
    @Override
    public void injectRoomsAndDevicesMenuFragment(RoomsAndDevicesMenuFragment instance) {
      injectRoomsAndDevicesMenuFragment2(instance);
    }

    @Override
    public void injectSelectRoomFragment(SelectRoomFragment instance) {
      injectSelectRoomFragment2(instance);
    }

    @Override
    public void injectRoomSettingsFragment(RoomSettingsFragment instance) {
      injectRoomSettingsFragment2(instance);
    }

    @Override
    public void injectRoomNameFragment(RoomNameFragment instance) {
      injectRoomNameFragment2(instance);
    }

    @Override
    public void injectSystemInformationFragment(SystemInformationFragment instance) {
      injectSystemInformationFragment2(instance);
    }

    @Override
    public void injectTrueImageAlignmentCheckFragment(TrueImageAlignmentCheckFragment instance) {
      injectTrueImageAlignmentCheckFragment2(instance);
    }

    @Override
    public void injectTrueImageCaptureInstructionsFragment(TrueImageCaptureInstructionsFragment instance) {
      injectTrueImageCaptureInstructionsFragment2(instance);
    }

    @Override
    public void injectTrueImageCropFragment(TrueImageCropFragment instance) {
      injectTrueImageCropFragment2(instance);
    }

    @Override
    public void injectTrueImageCaptureFragment(TrueImageCaptureFragment instance) {
      injectTrueImageCaptureFragment2(instance);
    }

    @Override
    public void injectUsersFragment(UsersFragment instance) {
      injectUsersFragment2(instance);
    }

    @Override
    public void injectAddGuestFragment(AddGuestFragment instance) {
      injectAddGuestFragment2(instance);
    }

    @Override
    public void injectEditLocationUserFragment(EditLocationUserFragment instance) {
      injectEditLocationUserFragment2(instance);
    }

    @Override
    public void injectEditUserFragment(EditUserFragment instance) {
      injectEditUserFragment2(instance);
    }

    @Override
    public void injectEditUserFullNameFragment(EditUserFullNameFragment instance) {
      injectEditUserFullNameFragment2(instance);
    }

    @Override
    public void injectVoiceAssistantListFragment(VoiceAssistantListFragment instance) {
      injectVoiceAssistantListFragment2(instance);
    }

    @Override
    public void injectAddWifiNetworkFragment(AddWifiNetworkFragment instance) {
      injectAddWifiNetworkFragment2(instance);
    }

    @Override
    public void injectWifiNetworkConnectingFragment(WifiNetworkConnectingFragment instance) {
      injectWifiNetworkConnectingFragment2(instance);
    }

    @Override
    public void injectSelectWifiNetworkFragment(SelectWifiNetworkFragment instance) {
      injectSelectWifiNetworkFragment2(instance);
    }

    @Override
    public void injectWifiNetworkPasswordFragment(WifiNetworkPasswordFragment instance) {
      injectWifiNetworkPasswordFragment2(instance);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The fragment level adds no view-model factories of its own and returns the activity's.
      // View models requested from a fragment are therefore resolved through the same default
      // factories as the activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder is created on each call, carrying all four components. A view component
      // opened inside this fragment can then reach bindings from each level, this fragment
      // included.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Sets the three members every fragment inherits from BaseFragment. Each injectX2 method below
     * repeats these same three calls first, before its own fields. A new BaseFragment member has
     * to be added to every one of them, or those fragments keep it null.
     */
    private BaseFragment injectBaseFragment2(BaseFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      // The review service comes from the activity component's provider. Whether fragments in one
      // activity share an instance depends on how that provider is scoped, not on anything in this
      // component.
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      return instance;
    }

    private ChangePasswordFragment injectChangePasswordFragment2(ChangePasswordFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      ChangePasswordFragment_MembersInjector.injectFactory(instance, changePasswordViewModelFactory());
      return instance;
    }

    private CreateAccountFragment injectCreateAccountFragment2(CreateAccountFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CreateAccountFragment_MembersInjector.injectFactory(instance, createAccountViewModelFactory());
      return instance;
    }

    private ForgotPasswordFragment injectForgotPasswordFragment2(ForgotPasswordFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      ForgotPasswordFragment_MembersInjector.injectFactory(instance, forgotPasswordViewModelFactory());
      return instance;
    }

    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      LoginFragment_MembersInjector.injectFactory(instance, loginViewModelFactory());
      return instance;
    }

    private TermsOfServiceFragment injectTermsOfServiceFragment2(TermsOfServiceFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // The Provider itself is handed over rather than a view model, so the fragment decides when
      // and how often to call get(). The field is not final and has to hold a value before this
      // runs, or the fragment receives null.
      TermsOfServiceFragment_MembersInjector.injectProvider(instance, webViewViewModelProvider);
      return instance;
    }

    private TwoFactorFragment injectTwoFactorFragment2(TwoFactorFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      TwoFactorFragment_MembersInjector.injectFactory(instance, twoFactorViewModelFactory());
      return instance;
    }

    private UpdateEmailFragment injectUpdateEmailFragment2(UpdateEmailFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      UpdateEmailFragment_MembersInjector.injectFactory(instance, updateEmailViewModelFactory());
      return instance;
    }

    private ValidateEmailFragment injectValidateEmailFragment2(ValidateEmailFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // Only the three BaseFragment members are set here, because this fragment takes no factory
      // of its own.
      return instance;
    }

    private WalkthroughFragment injectWalkthroughFragment2(WalkthroughFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      WalkthroughFragment_MembersInjector.injectFactory(instance, walkthroughViewModelFactory());
      return instance;
    }

    private CameraLiveViewFragment injectCameraLiveViewFragment2(CameraLiveViewFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CameraLiveViewFragment_MembersInjector.injectFactory(instance, cameraLiveViewViewModelFactory());
      return instance;
    }

    private CameraPlaybackFragment injectCameraPlaybackFragment2(CameraPlaybackFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CameraPlaybackFragment_MembersInjector.injectFactory(instance, cameraPlaybackViewModelFactory());
      return instance;
    }

    private CommissioningFragment injectCommissioningFragment2(CommissioningFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // CommissioningFragment gets only the commissioning factory. The commissioning subclasses
      // below make this same call and then add their own fields after it.
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      return instance;
    }

    private RouterStartFragment injectRouterStartFragment2(RouterStartFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // RouterStartFragment sets commissioningFactory through its own injector, not
      // CommissioningFragment's. A change to how one of these fields is injected does not carry
      // over to the other.
      RouterStartFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      return instance;
    }

    private CommissioningBulbTypeFragment injectCommissioningBulbTypeFragment2(
        CommissioningBulbTypeFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      // The fragment is passed to CommissioningFragment's injector, so the commissioning factory
      // field it sets is inherited. The order is BaseFragment, then CommissioningFragment, then
      // this class. Dropping the middle call leaves the inherited factory null while the
      // fragment's own factory is still set.
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      // The factory is created with new on every injection, so each fragment instance gets its own
      // factory object rather than one shared through a provider.
      CommissioningBulbTypeFragment_MembersInjector.injectFactory(instance, new CommissioningBulbTypeViewModel.Factory());
      return instance;
    }

    private CommissioningCameraConnectingFragment injectCommissioningCameraConnectingFragment2(
        CommissioningCameraConnectingFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      CommissioningCameraConnectingFragment_MembersInjector.injectFactory(instance, commissioningCameraConnectingViewModelFactory());
      return instance;
    }

    private CommissioningCameraConnectionFailedFragment injectCommissioningCameraConnectionFailedFragment2(
        CommissioningCameraConnectionFailedFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      return instance;
    }

    private CommissioningCameraQrFragment injectCommissioningCameraQrFragment2(
        CommissioningCameraQrFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      CommissioningCameraQrFragment_MembersInjector.injectFactory(instance, commissioningCameraQrViewModelFactory());
      return instance;
    }

    private CommissioningCameraQrInstructionsFragment injectCommissioningCameraQrInstructionsFragment2(
        CommissioningCameraQrInstructionsFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      return instance;
    }

    private CommissioningCameraUserAccessFragment injectCommissioningCameraUserAccessFragment2(
        CommissioningCameraUserAccessFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      CommissioningCameraUserAccessFragment_MembersInjector.injectFactory(instance, commissioningCameraUserAccessViewModelFactory());
      return instance;
    }

    private CommissionDeviceFragment injectCommissionDeviceFragment2(
        CommissionDeviceFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      return instance;
    }

    private EnableBluetoothFragment injectEnableBluetoothFragment2(EnableBluetoothFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingService(instance, screenTrackingService());
      BaseFragment_MembersInjector.injectAuthRequireService(instance, authRequireService());
      BaseFragment_MembersInjector.injectInAppReviewService(instance, activityCImpl.inAppReviewServiceProvider.get());
      CommissioningFragment_MembersInjector.injectCommissioningFactory(instance, commissioningViewModelFactory());
      // The Bluetooth helper is read from the application-level component's provider, so it is not
      // tied to this fragment's or its activity's component.
      EnableBluetoothFragment_MembersInjector.injectBluetoothHelper(instance, singletonC.bluetoothHelperProvider.get());
      return instance;
    }
  }
}
