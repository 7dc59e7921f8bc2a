/*
 * Feeds the phone's contacts to the app from a test provider and checks which contacts the server
 * ties to companies and how picking one starts a search. PhoneContacts is registered under the
 * contacts authority before each test, and its static names array is set per test before any
 * screen queries it. MContactListActivity behaves differently by how it was opened: with a calling
 * activity it returns the picked name as a result, and without one it starts the company search
 * itself. Names with no companies are dropped, and an empty or all-unknown list shows the empty
 * image.
 */
package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.SearchActivity;
import com.talnotra.skyeye.activity.contact.MContactListActivity;
import com.talnotra.skyeye.search.SearchCompanyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The people of the phone's contacts who hold roles in companies, and a search of one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PhoneContactsTest {

    /** The phone's contacts, as the host's contacts provider gives them. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * Shared across tests and read at query time, so each test must set it before the contacts
         * screen loads.
         */
        static String[] names = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME});
            for (String name : names) {
                cursor.addRow(new Object[]{name});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void freshStart() {
        ProgramRun.freshProcess();
        // Registering under ContactsContract.AUTHORITY makes the app's contact queries reach
        // PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void contactsWithCompaniesListByInitialAndOneIsSearched() {
        // Of these three contacts, two hold company roles, so the list is expected to show two.
        PhoneContacts.names = new String[]{"王强", "赵六", "李娜"};
        MainActivity main = ProgramRun.startToMain();
        ProgramRun.tap(main.findViewById(R.id.txt_search_copy));
        SearchCompanyActivity search = ProgramRun.next(SearchCompanyActivity.class);
        ProgramRun.tap(search.findViewById(R.id.search_center_ll_contacts));
        Intent asked = ProgramRun.nextIntent();
        assertEquals(MContactListActivity.class.getName(), asked.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<MContactListActivity> screen = Robolectric.buildActivity(MContactListActivity.class, asked);
        // Setting the calling activity before setup makes the contacts screen return its pick as a
        // result instead of starting a search.
        shadowOf(screen.get()).setCallingActivity(search.getComponentName());
        MContactListActivity contacts = screen.setup().get();
        RecyclerView list = contacts.findViewById(R.id.contact_list_rv);
        ProgramRun.waitFor("the contacts", () -> list.getAdapter().getItemCount() == 2);
        SearchCompaniesTest.frames();
        // The rows are ordered by the names' initials, each followed by its count of companies.
        assertEquals("李娜 | 2 | 王强 | 2 |", ProgramRun.shown(list));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a contact finishes the screen with result code 201 and the name in its result
        // intent.
        assertEquals(201, shadowOf(contacts).getResultCode());
        assertTrue(contacts.isFinishing());
        // The result is handed back by hand to the search screen, which fills its input and runs
        // the search.
        shadowOf(search).receiveResult(asked, 201, shadowOf(contacts).getResultIntent());
        assertEquals("李娜", ((EditText) search.findViewById(R.id.search_input_et)).getText().toString());
        ProgramRun.waitFor("李娜 searched", () -> ProgramRun.shown(search.getWindow().getDecorView()).contains("匹配到的人"));
        assertEquals("李娜", SearchCompaniesTest.company(SearchCompaniesTest.resultList(search), 1).getName());

        // After a search started from the contacts list, back reopens the contacts list and keeps
        // the search screen alive.
        ProgramRun.tap(search.findViewById(R.id.search_back_iv));
        Intent back = ProgramRun.nextIntent();
        assertEquals("back goes to the contacts again", MContactListActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(!search.isFinishing());
    }

    @Test
    public void aContactTappedFromTheBossTabsSearchIsSearched() {
        PhoneContacts.names = new String[]{"王强", "李娜"};
        MainActivity main = ProgramRun.startToMain();
        main.findViewById(R.id.tab2).performClick();
        Fragment boss = main.getSupportFragmentManager().findFragmentByTag("pageExploreBoss");
        LoginTest.click(boss.getView().findViewById(R.id.search_rl));
        // The boss tab's search is a different search screen, which opens the contacts list
        // without waiting for a result.
        SearchActivity old = ProgramRun.next(SearchActivity.class);
        LoginTest.click(old.findViewById(R.id.search_center_ll_contacts));
        MContactListActivity contacts = ProgramRun.next(MContactListActivity.class);
        RecyclerView list = contacts.findViewById(R.id.contact_list_rv);
        ProgramRun.waitFor("the contacts", () -> list.getAdapter().getItemCount() == 2);
        SearchCompaniesTest.frames();
        // Without a calling activity the tapped contact starts SearchCompanyActivity directly, and
        // that screen runs the search for the name.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        SearchCompanyActivity search = ProgramRun.next(SearchCompanyActivity.class);
        ProgramRun.waitFor("李娜 searched", () -> ProgramRun.shown(search.getWindow().getDecorView()).contains("匹配到的人"));
        assertEquals("李娜", SearchCompaniesTest.company(SearchCompaniesTest.resultList(search), 1).getName());
    }

    @Test
    public void noContactsOrNoneWithCompaniesShowTheEmptyPage() {
        // With no contacts the screen shows its empty image during setup, with no server call to
        // wait for.
        PhoneContacts.names = new String[]{};
        MContactListActivity none = Robolectric.buildActivity(MContactListActivity.class).setup().get();
        assertEquals(View.VISIBLE, none.findViewById(R.id.empty_content_iv).getVisibility());

        PhoneContacts.names = new String[]{"赵六"};
        // A contact the server knows nothing about gets the server's message as a toast, and then
        // the same empty image.
        MContactListActivity unknown = Robolectric.buildActivity(MContactListActivity.class).setup().get();
        ProgramRun.waitFor("the server's message", () -> "通讯录中的联系人暂无企业信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.empty_content_iv).getVisibility());
    }
}
