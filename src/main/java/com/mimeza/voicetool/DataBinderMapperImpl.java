/*
 * Turns Android layout resource ids and view tags into data-binding objects for 53 layouts. A
 * static table maps each R.layout id to a dense internal number from 1 to 53. getDataBinder looks
 * that number up, checks that the root view's tag is the expected "layout/<name>_0" string, and
 * sends it to one of two switch methods, split by blocks of 50, which construct the matching
 * binding class. getLayoutId works the other way, from a tag string to the resource id, through a
 * lazily built hash map. convertBrIdToString answers only for id 0. collectDependencies returns
 * one extra mapper from the base adapters library.
 */
package com.mimeza.voicetool;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.mimeza.voicetool.databinding.ActivityAddBindingImpl;
import com.mimeza.voicetool.databinding.ActivityBuyVipBindingImpl;
import com.mimeza.voicetool.databinding.ActivityChangeFormatBindingImpl;
import com.mimeza.voicetool.databinding.ActivityChoseHostBindingImpl;
import com.mimeza.voicetool.databinding.ActivityChoseMusicBindingImpl;
import com.mimeza.voicetool.databinding.ActivityChoseTemplateBindingImpl;
import com.mimeza.voicetool.databinding.ActivityExternalBindingImpl;
import com.mimeza.voicetool.databinding.ActivityFeedBackBindingImpl;
import com.mimeza.voicetool.databinding.ActivityFormatBindingImpl;
import com.mimeza.voicetool.databinding.ActivityLogoutOneBindingImpl;
import com.mimeza.voicetool.databinding.ActivityLogoutTwoBindingImpl;
import com.mimeza.voicetool.databinding.ActivityMainBindingImpl;
import com.mimeza.voicetool.databinding.ActivityQqBindingImpl;
import com.mimeza.voicetool.databinding.ActivitySellTextBindingImpl;
import com.mimeza.voicetool.databinding.ActivitySmarterRecorderBindingImpl;
import com.mimeza.voicetool.databinding.ActivitySplitBindingImpl;
import com.mimeza.voicetool.databinding.ActivitySuccessVoiceBindingImpl;
import com.mimeza.voicetool.databinding.ActivityTextVoiceBindingImpl;
import com.mimeza.voicetool.databinding.ActivityUseLocalMp3BindingImpl;
import com.mimeza.voicetool.databinding.ActivityUserInfoBindingImpl;
import com.mimeza.voicetool.databinding.ActivityVideoVoiceBindingImpl;
import com.mimeza.voicetool.databinding.ActivityWxBindingImpl;
import com.mimeza.voicetool.databinding.ChangeHostViewBindingImpl;
import com.mimeza.voicetool.databinding.CopyTypeDialogBindingImpl;
import com.mimeza.voicetool.databinding.DialogBgMusicSettingBindingImpl;
import com.mimeza.voicetool.databinding.DialogChoseMusicBindingImpl;
import com.mimeza.voicetool.databinding.DirectoryActionDialogBindingImpl;
import com.mimeza.voicetool.databinding.DirectoryDetailsActivityBindingImpl;
import com.mimeza.voicetool.databinding.FileDialogBindingImpl;
import com.mimeza.voicetool.databinding.FileFragmentBindingImpl;
import com.mimeza.voicetool.databinding.FileTransViewBindingImpl;
import com.mimeza.voicetool.databinding.FormatShowDialogBindingImpl;
import com.mimeza.voicetool.databinding.ImportAudioViewBindingImpl;
import com.mimeza.voicetool.databinding.ItemChoseHostBindingImpl;
import com.mimeza.voicetool.databinding.ItemChoseMusicBindingImpl;
import com.mimeza.voicetool.databinding.ItemChoseTemplateBindingImpl;
import com.mimeza.voicetool.databinding.ItemHomeVoiceBindingImpl;
import com.mimeza.voicetool.databinding.ItemHotMusicBindingImpl;
import com.mimeza.voicetool.databinding.ItemTransBindingImpl;
import com.mimeza.voicetool.databinding.LoginActivityBindingImpl;
import com.mimeza.voicetool.databinding.MoveFileViewBindingImpl;
import com.mimeza.voicetool.databinding.MyFragmentBindingImpl;
import com.mimeza.voicetool.databinding.PicTransActivityBindingImpl;
import com.mimeza.voicetool.databinding.SelectSpeedViewBindingImpl;
import com.mimeza.voicetool.databinding.ShareViewBindingImpl;
import com.mimeza.voicetool.databinding.ShowFileActivityBindingImpl;
import com.mimeza.voicetool.databinding.SortFileViewBindingImpl;
import com.mimeza.voicetool.databinding.SplitAudioActivityBindingImpl;
import com.mimeza.voicetool.databinding.TextToVoiceDialogBindingImpl;
import com.mimeza.voicetool.databinding.ToolFragmentBindingImpl;
import com.mimeza.voicetool.databinding.TopFragmentBindingImpl;
import com.mimeza.voicetool.databinding.TransLanguageDialogBindingImpl;
import com.mimeza.voicetool.databinding.WebActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data-binding library's DataBinderMapper and overrides its single-view and multi-view
 * binder lookups, tag-to-layout lookup, BR-id naming and dependency listing. It holds no instance
 * state: every table is static and filled once, so instances can be created freely and share the
 * same lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder treats 0 as "layout not handled here". The numbers run from 1 to 53 with no
   * gaps, which the divide-by-50 dispatch in getDataBinder depends on.
   */
  private static final int LAYOUT_ACTIVITYADD = 1;

  /**
   * Each constant is only a switch label and a value in INTERNAL_LAYOUT_ID_LOOKUP. Renumbering one
   * means changing both, and the number must stay inside the 1 to 53 range handled by the two
   * switch methods.
   */
  private static final int LAYOUT_ACTIVITYBUYVIP = 2;

  private static final int LAYOUT_ACTIVITYCHANGEFORMAT = 3;

  private static final int LAYOUT_ACTIVITYCHOSEHOST = 4;

  private static final int LAYOUT_ACTIVITYCHOSEMUSIC = 5;

  private static final int LAYOUT_ACTIVITYCHOSETEMPLATE = 6;

  private static final int LAYOUT_ACTIVITYEXTERNAL = 7;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 8;

  private static final int LAYOUT_ACTIVITYFORMAT = 9;

  private static final int LAYOUT_ACTIVITYLOGOUTONE = 10;

  private static final int LAYOUT_ACTIVITYLOGOUTTWO = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYQQ = 13;

  private static final int LAYOUT_ACTIVITYSELLTEXT = 14;

  private static final int LAYOUT_ACTIVITYSMARTERRECORDER = 15;

  private static final int LAYOUT_ACTIVITYSPLIT = 16;

  private static final int LAYOUT_ACTIVITYSUCCESSVOICE = 17;

  private static final int LAYOUT_ACTIVITYTEXTVOICE = 18;

  private static final int LAYOUT_ACTIVITYUSELOCALMP3 = 19;

  private static final int LAYOUT_ACTIVITYUSERINFO = 20;

  private static final int LAYOUT_ACTIVITYVIDEOVOICE = 21;

  private static final int LAYOUT_ACTIVITYWX = 22;

  private static final int LAYOUT_CHANGEHOSTVIEW = 23;

  private static final int LAYOUT_COPYTYPEDIALOG = 24;

  private static final int LAYOUT_DIALOGBGMUSICSETTING = 25;

  private static final int LAYOUT_DIALOGCHOSEMUSIC = 26;

  private static final int LAYOUT_DIRECTORYACTIONDIALOG = 27;

  private static final int LAYOUT_DIRECTORYDETAILSACTIVITY = 28;

  private static final int LAYOUT_FILEDIALOG = 29;

  private static final int LAYOUT_FILEFRAGMENT = 30;

  private static final int LAYOUT_FILETRANSVIEW = 31;

  private static final int LAYOUT_FORMATSHOWDIALOG = 32;

  private static final int LAYOUT_IMPORTAUDIOVIEW = 33;

  private static final int LAYOUT_ITEMCHOSEHOST = 34;

  private static final int LAYOUT_ITEMCHOSEMUSIC = 35;

  private static final int LAYOUT_ITEMCHOSETEMPLATE = 36;

  private static final int LAYOUT_ITEMHOMEVOICE = 37;

  private static final int LAYOUT_ITEMHOTMUSIC = 38;

  private static final int LAYOUT_ITEMTRANS = 39;

  private static final int LAYOUT_LOGINACTIVITY = 40;

  private static final int LAYOUT_MOVEFILEVIEW = 41;

  private static final int LAYOUT_MYFRAGMENT = 42;

  private static final int LAYOUT_PICTRANSACTIVITY = 43;

  private static final int LAYOUT_SELECTSPEEDVIEW = 44;

  private static final int LAYOUT_SHAREVIEW = 45;

  private static final int LAYOUT_SHOWFILEACTIVITY = 46;

  private static final int LAYOUT_SORTFILEVIEW = 47;

  private static final int LAYOUT_SPLITAUDIOACTIVITY = 48;

  private static final int LAYOUT_TEXTTOVOICEDIALOG = 49;

  /**
   * Number 50 is the last one that (n-1)/50 sends to group 0. It is handled by
   * internalGetViewDataBinding0, and every later number belongs to group 1.
   */
  private static final int LAYOUT_TOOLFRAGMENT = 50;

  /**
   * Number 51 is the first value that lands in group 1: (51-1)/50 = 1. It is therefore handled by
   * internalGetViewDataBinding1, not by the first switch.
   */
  private static final int LAYOUT_TOPFRAGMENT = 51;

  private static final int LAYOUT_TRANSLANGUAGEDIALOG = 52;

  /**
   * Highest internal number, and 53 matches the initial capacity of both lookup tables. A new
   * layout would need number 54, which still falls in group 1 because (54-1)/50 = 1.
   */
  private static final int LAYOUT_WEBACTIVITY = 53;

  /**
   * Maps Android R.layout resource ids (keys) to the dense internal numbers above (values).
   * Resource ids are large and scattered, so a sparse array gives a compact lookup that returns 0
   * when a layout has no binding in this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Each put pairs one layout resource with its internal constant. The order of the puts does
    // not matter for lookups, but each resource id may appear only once, because a later put for
    // the same key would replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add, LAYOUT_ACTIVITYADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_vip, LAYOUT_ACTIVITYBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_format, LAYOUT_ACTIVITYCHANGEFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chose_host, LAYOUT_ACTIVITYCHOSEHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chose_music, LAYOUT_ACTIVITYCHOSEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chose_template, LAYOUT_ACTIVITYCHOSETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_external, LAYOUT_ACTIVITYEXTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_format, LAYOUT_ACTIVITYFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_one, LAYOUT_ACTIVITYLOGOUTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_two, LAYOUT_ACTIVITYLOGOUTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qq, LAYOUT_ACTIVITYQQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sell_text, LAYOUT_ACTIVITYSELLTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smarter_recorder, LAYOUT_ACTIVITYSMARTERRECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_split, LAYOUT_ACTIVITYSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_success_voice, LAYOUT_ACTIVITYSUCCESSVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_voice, LAYOUT_ACTIVITYTEXTVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_use_local_mp3, LAYOUT_ACTIVITYUSELOCALMP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_voice, LAYOUT_ACTIVITYVIDEOVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx, LAYOUT_ACTIVITYWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_host_view, LAYOUT_CHANGEHOSTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.copy_type_dialog, LAYOUT_COPYTYPEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bg_music_setting, LAYOUT_DIALOGBGMUSICSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chose_music, LAYOUT_DIALOGCHOSEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.directory_action_dialog, LAYOUT_DIRECTORYACTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.directory_details_activity, LAYOUT_DIRECTORYDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_dialog, LAYOUT_FILEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_fragment, LAYOUT_FILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_trans_view, LAYOUT_FILETRANSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.format_show_dialog, LAYOUT_FORMATSHOWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.import_audio_view, LAYOUT_IMPORTAUDIOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chose_host, LAYOUT_ITEMCHOSEHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chose_music, LAYOUT_ITEMCHOSEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chose_template, LAYOUT_ITEMCHOSETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_voice, LAYOUT_ITEMHOMEVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_music, LAYOUT_ITEMHOTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trans, LAYOUT_ITEMTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.move_file_view, LAYOUT_MOVEFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_fragment, LAYOUT_MYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pic_trans_activity, LAYOUT_PICTRANSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_speed_view, LAYOUT_SELECTSPEEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_view, LAYOUT_SHAREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_file_activity, LAYOUT_SHOWFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sort_file_view, LAYOUT_SORTFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.split_audio_activity, LAYOUT_SPLITAUDIOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_to_voice_dialog, LAYOUT_TEXTTOVOICEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment, LAYOUT_TOOLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_fragment, LAYOUT_TOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trans_language_dialog, LAYOUT_TRANSLANGUAGEDIALOG);
    // The last of 53 entries, one for each constant from 1 to 53. A layout left out of this block
    // makes getDataBinder return null for it even though a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_activity, LAYOUT_WEBACTIVITY);
  }

  /**
   * Builds the binding for internal numbers 1 through 50. Each case accepts the view only when its
   * tag equals the exact string for that layout's first variant. Otherwise it throws, so a view
   * inflated from a different layout, or a tag set by other code, fails loudly instead of
   * producing a mismatched binding.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Switching on the dense internal number rather than the raw resource id keeps the case labels
    // as small compile-time constants that do not depend on resource id values.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADD: {
        // Calling equals on the string literal means a null tag gives false rather than a
        // NullPointerException. getDataBinder already rejects a null tag before reaching this
        // point.
        if ("layout/activity_add_0".equals(tag)) {
          return new ActivityAddBindingImpl(component, view);
        }
        // The message includes the received tag, so a tag such as "layout/activity_buy_vip_0"
        // showing up here tells the maintainer which layout the view really came from.
        throw new IllegalArgumentException("The tag for activity_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYVIP: {
        if ("layout/activity_buy_vip_0".equals(tag)) {
          return new ActivityBuyVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEFORMAT: {
        if ("layout/activity_change_format_0".equals(tag)) {
          return new ActivityChangeFormatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_format is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOSEHOST: {
        if ("layout/activity_chose_host_0".equals(tag)) {
          return new ActivityChoseHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chose_host is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOSEMUSIC: {
        if ("layout/activity_chose_music_0".equals(tag)) {
          return new ActivityChoseMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chose_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOSETEMPLATE: {
        if ("layout/activity_chose_template_0".equals(tag)) {
          return new ActivityChoseTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chose_template is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXTERNAL: {
        if ("layout/activity_external_0".equals(tag)) {
          return new ActivityExternalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_external is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feed_back_0".equals(tag)) {
          return new ActivityFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORMAT: {
        if ("layout/activity_format_0".equals(tag)) {
          return new ActivityFormatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_format is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUTONE: {
        if ("layout/activity_logout_one_0".equals(tag)) {
          return new ActivityLogoutOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout_one is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUTTWO: {
        if ("layout/activity_logout_two_0".equals(tag)) {
          return new ActivityLogoutTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout_two is invalid. Received: " + tag);
      }
      // Same pattern as every other case: the expected tag is the layout name with the "layout/"
      // prefix and "_0" suffix. It must match the key used for this layout in InnerLayoutIdLookup,
      // so getLayoutId and this check agree.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQQ: {
        if ("layout/activity_qq_0".equals(tag)) {
          return new ActivityQqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qq is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELLTEXT: {
        if ("layout/activity_sell_text_0".equals(tag)) {
          return new ActivitySellTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sell_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTERRECORDER: {
        if ("layout/activity_smarter_recorder_0".equals(tag)) {
          return new ActivitySmarterRecorderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smarter_recorder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLIT: {
        if ("layout/activity_split_0".equals(tag)) {
          return new ActivitySplitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_split is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUCCESSVOICE: {
        if ("layout/activity_success_voice_0".equals(tag)) {
          return new ActivitySuccessVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_success_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEXTVOICE: {
        if ("layout/activity_text_voice_0".equals(tag)) {
          return new ActivityTextVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_text_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSELOCALMP3: {
        if ("layout/activity_use_local_mp3_0".equals(tag)) {
          return new ActivityUseLocalMp3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_use_local_mp3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOVOICE: {
        if ("layout/activity_video_voice_0".equals(tag)) {
          return new ActivityVideoVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWX: {
        if ("layout/activity_wx_0".equals(tag)) {
          return new ActivityWxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wx is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANGEHOSTVIEW: {
        if ("layout/change_host_view_0".equals(tag)) {
          return new ChangeHostViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_host_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COPYTYPEDIALOG: {
        if ("layout/copy_type_dialog_0".equals(tag)) {
          return new CopyTypeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for copy_type_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBGMUSICSETTING: {
        if ("layout/dialog_bg_music_setting_0".equals(tag)) {
          return new DialogBgMusicSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bg_music_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOSEMUSIC: {
        if ("layout/dialog_chose_music_0".equals(tag)) {
          return new DialogChoseMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chose_music is invalid. Received: " + tag);
      }
      case  LAYOUT_DIRECTORYACTIONDIALOG: {
        if ("layout/directory_action_dialog_0".equals(tag)) {
          return new DirectoryActionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for directory_action_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIRECTORYDETAILSACTIVITY: {
        if ("layout/directory_details_activity_0".equals(tag)) {
          return new DirectoryDetailsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for directory_details_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FILEDIALOG: {
        if ("layout/file_dialog_0".equals(tag)) {
          return new FileDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FILEFRAGMENT: {
        if ("layout/file_fragment_0".equals(tag)) {
          return new FileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FILETRANSVIEW: {
        if ("layout/file_trans_view_0".equals(tag)) {
          return new FileTransViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_trans_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FORMATSHOWDIALOG: {
        if ("layout/format_show_dialog_0".equals(tag)) {
          return new FormatShowDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for format_show_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_IMPORTAUDIOVIEW: {
        if ("layout/import_audio_view_0".equals(tag)) {
          return new ImportAudioViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for import_audio_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOSEHOST: {
        if ("layout/item_chose_host_0".equals(tag)) {
          return new ItemChoseHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chose_host is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOSEMUSIC: {
        if ("layout/item_chose_music_0".equals(tag)) {
          return new ItemChoseMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chose_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOSETEMPLATE: {
        if ("layout/item_chose_template_0".equals(tag)) {
          return new ItemChoseTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chose_template is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEVOICE: {
        if ("layout/item_home_voice_0".equals(tag)) {
          return new ItemHomeVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTMUSIC: {
        if ("layout/item_hot_music_0".equals(tag)) {
          return new ItemHotMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANS: {
        if ("layout/item_trans_0".equals(tag)) {
          return new ItemTransBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trans is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINACTIVITY: {
        if ("layout/login_activity_0".equals(tag)) {
          return new LoginActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MOVEFILEVIEW: {
        if ("layout/move_file_view_0".equals(tag)) {
          return new MoveFileViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for move_file_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MYFRAGMENT: {
        if ("layout/my_fragment_0".equals(tag)) {
          return new MyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PICTRANSACTIVITY: {
        if ("layout/pic_trans_activity_0".equals(tag)) {
          return new PicTransActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pic_trans_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTSPEEDVIEW: {
        if ("layout/select_speed_view_0".equals(tag)) {
          return new SelectSpeedViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_speed_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREVIEW: {
        if ("layout/share_view_0".equals(tag)) {
          return new ShareViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWFILEACTIVITY: {
        if ("layout/show_file_activity_0".equals(tag)) {
          return new ShowFileActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_file_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SORTFILEVIEW: {
        if ("layout/sort_file_view_0".equals(tag)) {
          return new SortFileViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sort_file_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLITAUDIOACTIVITY: {
        if ("layout/split_audio_activity_0".equals(tag)) {
          return new SplitAudioActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for split_audio_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TEXTTOVOICEDIALOG: {
        if ("layout/text_to_voice_dialog_0".equals(tag)) {
          return new TextToVoiceDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_to_voice_dialog is invalid. Received: " + tag);
      }
      // Internal number 50 closes this method's range. Any number added after it must go into
      // internalGetViewDataBinding1, or the dispatch in getDataBinder will never reach it.
      case  LAYOUT_TOOLFRAGMENT: {
        if ("layout/tool_fragment_0".equals(tag)) {
          return new ToolFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tool_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is not one of the 50 case labels. getDataBinder sends only
    // numbers 1 to 50 here, so this line covers any other caller.
    return null;
  }

  /**
   * Handles internal numbers 51 to 53, chosen by getDataBinder when (id-1)/50 equals 1. It has the
   * same tag check and exception behavior as the first group.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_TOPFRAGMENT: {
        if ("layout/top_fragment_0".equals(tag)) {
          // As in the first method, the binding constructor receives the component and the tagged
          // root view unchanged. Construction happens only after the tag has matched.
          return new TopFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSLANGUAGEDIALOG: {
        if ("layout/trans_language_dialog_0".equals(tag)) {
          return new TransLanguageDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trans_language_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBACTIVITY: {
        if ("layout/web_activity_0".equals(tag)) {
          // Internal number 53, the highest value the lookup table can return, so no value from
          // INTERNAL_LAYOUT_ID_LOOKUP goes past this case.
          return new WebActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_activity is invalid. Received: " + tag);
      }
    }
    // Reached only when the number is not 51, 52 or 53.
    return null;
  }

  /**
   * Single-root entry point. It resolves the resource id to an internal number, requires a tag on
   * the root view, then hands off to the group method. For example, R.layout.activity_main gives
   * 12, (12-1)/50 = 0, so internalGetViewDataBinding0 builds an ActivityMainBindingImpl if the tag
   * is "layout/activity_main_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Gives 0 for any resource id not put in the static block, including layouts without data
    // binding. In that case the method skips all work and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Tag validation happens here, before dispatch, so neither group method ever sees a null
      // tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A tagless root for a known layout is treated as a programming error and thrown at once,
        // not reported by returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Lookups are split into groups of 50 layouts per method
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for unknown layouts, and also after a group method returns null. With internal
    // numbers limited to 1 to 53, no other group value is produced.
    return null;
  }

  /**
   * Multi-root variant. For a layout known to this mapper it checks only that the first view
   * carries a tag and throws if not. In every other case it ends in null, so it never builds a
   * binding. A null or empty array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked, and views[0] is dereferenced without a null check. A null first
      // element therefore throws NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/web_activity_0" to its R.layout id. A null
   * tag or an unknown string gives 0, the same "not found" value the sparse array uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here triggers InnerLayoutIdLookup's static initializer, so the hash map is
    // built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null check prevents an unboxing NullPointerException when the tag is not in the
    // map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a BR field id. The table holds only id 0, mapped to "_all". Any other id gives null from
   * SparseArray.get, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers to consult along with this one. A new list with a fresh base-adapters
   * mapper instance is built on every call, and nothing is cached.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because its simple name DataBinderMapperImpl clashes with this class.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class. Java initializes it on first use of sKeys, so this one-entry table is filled
   * only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The only entry. Any id added in the binding classes without a matching put here gives null
      // from convertBrIdToString.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource map used by getLayoutId. Class-initialization rules make the
   * first access build it once before any read returns.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 53 entries, one per internal constant. Each key must equal the tag string the matching
     * switch case accepts, or getLayoutId and getDataBinder disagree about that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Keys follow the pattern "layout/" plus layout name plus "_0", and values are raw R.layout
      // ids, not the internal numbers. So this table undoes the tag naming, not
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_add_0", R.layout.activity_add);
      sKeys.put("layout/activity_buy_vip_0", R.layout.activity_buy_vip);
      sKeys.put("layout/activity_change_format_0", R.layout.activity_change_format);
      sKeys.put("layout/activity_chose_host_0", R.layout.activity_chose_host);
      sKeys.put("layout/activity_chose_music_0", R.layout.activity_chose_music);
      sKeys.put("layout/activity_chose_template_0", R.layout.activity_chose_template);
      sKeys.put("layout/activity_external_0", R.layout.activity_external);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_format_0", R.layout.activity_format);
      sKeys.put("layout/activity_logout_one_0", R.layout.activity_logout_one);
      sKeys.put("layout/activity_logout_two_0", R.layout.activity_logout_two);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_qq_0", R.layout.activity_qq);
      sKeys.put("layout/activity_sell_text_0", R.layout.activity_sell_text);
      sKeys.put("layout/activity_smarter_recorder_0", R.layout.activity_smarter_recorder);
      sKeys.put("layout/activity_split_0", R.layout.activity_split);
      sKeys.put("layout/activity_success_voice_0", R.layout.activity_success_voice);
      sKeys.put("layout/activity_text_voice_0", R.layout.activity_text_voice);
      sKeys.put("layout/activity_use_local_mp3_0", R.layout.activity_use_local_mp3);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_video_voice_0", R.layout.activity_video_voice);
      sKeys.put("layout/activity_wx_0", R.layout.activity_wx);
      sKeys.put("layout/change_host_view_0", R.layout.change_host_view);
      sKeys.put("layout/copy_type_dialog_0", R.layout.copy_type_dialog);
      sKeys.put("layout/dialog_bg_music_setting_0", R.layout.dialog_bg_music_setting);
      sKeys.put("layout/dialog_chose_music_0", R.layout.dialog_chose_music);
      sKeys.put("layout/directory_action_dialog_0", R.layout.directory_action_dialog);
      sKeys.put("layout/directory_details_activity_0", R.layout.directory_details_activity);
      sKeys.put("layout/file_dialog_0", R.layout.file_dialog);
      sKeys.put("layout/file_fragment_0", R.layout.file_fragment);
      sKeys.put("layout/file_trans_view_0", R.layout.file_trans_view);
      sKeys.put("layout/format_show_dialog_0", R.layout.format_show_dialog);
      sKeys.put("layout/import_audio_view_0", R.layout.import_audio_view);
      sKeys.put("layout/item_chose_host_0", R.layout.item_chose_host);
      sKeys.put("layout/item_chose_music_0", R.layout.item_chose_music);
      sKeys.put("layout/item_chose_template_0", R.layout.item_chose_template);
      sKeys.put("layout/item_home_voice_0", R.layout.item_home_voice);
      sKeys.put("layout/item_hot_music_0", R.layout.item_hot_music);
      sKeys.put("layout/item_trans_0", R.layout.item_trans);
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/move_file_view_0", R.layout.move_file_view);
      sKeys.put("layout/my_fragment_0", R.layout.my_fragment);
      sKeys.put("layout/pic_trans_activity_0", R.layout.pic_trans_activity);
      sKeys.put("layout/select_speed_view_0", R.layout.select_speed_view);
      sKeys.put("layout/share_view_0", R.layout.share_view);
      sKeys.put("layout/show_file_activity_0", R.layout.show_file_activity);
      sKeys.put("layout/sort_file_view_0", R.layout.sort_file_view);
      sKeys.put("layout/split_audio_activity_0", R.layout.split_audio_activity);
      sKeys.put("layout/text_to_voice_dialog_0", R.layout.text_to_voice_dialog);
      sKeys.put("layout/tool_fragment_0", R.layout.tool_fragment);
      sKeys.put("layout/top_fragment_0", R.layout.top_fragment);
      sKeys.put("layout/trans_language_dialog_0", R.layout.trans_language_dialog);
      // Last entry, matching internal number 53. A layout added to the sparse table and switches
      // also needs a line here for getLayoutId to find it by tag.
      sKeys.put("layout/web_activity_0", R.layout.web_activity);
    }
  }
}
