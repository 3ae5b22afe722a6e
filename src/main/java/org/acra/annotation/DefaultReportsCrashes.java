/*
 * Supplies a fixed set of ACRA settings by implementing the ReportsCrashes annotation interface as
 * an ordinary class, so an instance can be used wherever that annotation's values are read. Each
 * method returns a constant: either an ACRAConstants default, or an empty string, empty array,
 * zero or false that marks the setting as unset or off.
 */
package org.acra.annotation;

import java.lang.annotation.Annotation;

import org.acra.ACRAConstants;
import org.acra.ReportField;
import org.acra.ReportingInteractionMode;

public class DefaultReportsCrashes implements ReportsCrashes{



    /**
     * Reports the ReportsCrashes type, so code that checks the annotation type treats this object
     * like the real annotation.
     */
    @Override
    public Class<? extends Annotation> annotationType()
    {
        return ReportsCrashes.class;
    }

    @Override
    public String formKey() { return ""; }


    @Override
    public int resDialogIcon() { return ACRAConstants.DEFAULT_DIALOG_ICON; }


    @Override
    public int resNotifIcon() { return ACRAConstants.DEFAULT_NOTIFICATION_ICON; }


    /**
     * Zero is never a valid Android resource id, so this and the other text and title resources
     * that return 0 count as unset.
     */
    @Override
    public int resNotifTitle() { return 0; }


    @Override
    public int resNotifText() { return 0; }


    @Override
    public int resDialogOkToast() { return 0; }


    @Override
    public int resDialogText() { return 0; }


    @Override
    public int resDialogTitle() { return 0; }


    @Override
    public int resToastText() { return 0; }


    @Override
    public int resNotifTickerText() { return 0; }


    @Override
    public int resDialogCommentPrompt() { return 0; }


    @Override
    public int resDialogEmailPrompt() { return 0; }



    /**
     * SILENT sends reports without a dialog, toast or notification, which matches the unset text
     * resources above.
     */
    @Override
    public ReportingInteractionMode mode() { return ReportingInteractionMode.SILENT; }

    @Override
    public boolean includeDropBoxSystemTags() { return false; }

    /**
     * Each call builds a new empty array, so no caller gets an array shared with other callers.
     */
    @Override
    public String[] additionalDropBoxTags() { return new String[]{}; }

    @Override
    public int dropboxCollectionMinutes() { return ACRAConstants.DEFAULT_DROPBOX_COLLECTION_MINUTES; }

    /**
     * For logcat, "-t 100" dumps the last 100 lines and exits, and "-v time" puts a timestamp on
     * each line.
     */
    @Override
    public String[] logcatArguments() { return new String[]{"-t", "100", "-v", "time"}; }

    @Override
    public String sharedPreferencesName() { return ""; }

    @Override
    public int sharedPreferencesMode() { return 0; }

    @Override
    public String[] additionalSharedPreferences() {
        return new String[]{};
    }



    @Override
    public String formUri() { return ""; }



    /**
     * Annotation members cannot return null, so the ACRAConstants sentinel string stands for "no
     * login"; the password below uses the same sentinel.
     */
    @Override
    public String formUriBasicAuthLogin() { return ACRAConstants.NULL_VALUE; }

    @Override
    public String formUriBasicAuthPassword() { return ACRAConstants.NULL_VALUE; }

    @Override
    public ReportField[] customReportContent() { return new ReportField[]{}; }

    @Override
    public String mailTo() { return ""; }
    
    /**
     * Unapproved reports and, below, old unsent reports are both cleared at application start.
     */
    @Override
    public boolean deleteUnapprovedReportsOnApplicationStart() { return true; }

    @Override
    public int connectionTimeout() {return ACRAConstants.DEFAULT_CONNECTION_TIMEOUT; }

    @Override
    public int socketTimeout() { return ACRAConstants.DEFAULT_SOCKET_TIMEOUT; }

    @Override
    public int maxNumberOfRequestRetries() { return ACRAConstants.DEFAULT_MAX_NUMBER_OF_REQUEST_RETRIES; }

    @Override
    public boolean forceCloseDialogAfterToast() { return false; }

    @Override
    public boolean logcatFilterByPid () { return false; }

    @Override
    public boolean sendReportsInDevMode () { return true; }

    @Override
    public boolean deleteOldUnsentReportsOnApplicationStart() { return true; }

    @Override
    public String[] excludeMatchingSharedPreferencesKeys() { return new String[]{}; }

    @Override
    public String applicationLogFile() { return ""; }

    @Override
    public int applicationLogFileLines() { return ACRAConstants.DEFAULT_APPLICATION_LOGFILE_LINES; }

    @Override
    public String googleFormUrlFormat() { return ACRAConstants.DEFAULT_GOOGLE_FORM_URL_FORMAT; }
}
