/*
 * Holds one shared copy of the graph's node data in two tiers: confirmed persons and firms, and
 * pending ones that a search found but the user has not yet taken. addFirm and addPerson either
 * promote a matching pending entry or store a new node, rebind the input view that started the
 * add, and post sticky EventBus events so screens redraw; removals post delete and count events.
 * Firms are identified by id alone, persons by id together with parentId. The current input view
 * and the two endpoint views are set by callers and unbound here when their node goes away.
 */
package com.talnotra.skyeye.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.talnotra.skyeye.data.LocalNodeIds;
import com.talnotra.skyeye.data.MovingCanvasData;
import com.talnotra.skyeye.data.SkyEyeSavedFirmData;
import com.talnotra.skyeye.data.SkyEyeSavedPersonData;
import com.talnotra.skyeye.data.TextNodeData;
import com.talnotra.skyeye.event.CountTextUpdater;
import com.talnotra.skyeye.event.DataDeleteAction;
import com.talnotra.skyeye.event.EdgeStore;
import com.talnotra.skyeye.event.EmptyStubE;
import com.talnotra.skyeye.event.FirmAddAction;
import com.talnotra.skyeye.event.LocalIdAddAction;
import com.talnotra.skyeye.event.PersonAddAction;
import com.talnotra.skyeye.widget.MapClearTextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class DataCacheHelper {


    /**
     * Read and written through the accessors; reset sets it back to 0.
     */
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    private MovingCanvasData movingCanvasData;

    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * True when either pending list holds at least one entry.
     */
    public boolean hasPendingData() {
        return (pendingPersons != null && pendingPersons.size() > 0)
                || (pendingFirms != null && pendingFirms.size() > 0);
    }


    /**
     * The null checks matter because resetData and setFirms replace these lists with whatever the
     * caller passes, including null.
     */
    public boolean hasData() {
        return (persons != null && persons.size() > 0)
                || (firms != null && firms.size() > 0);
    }

    /**
     * 搜索关键字列表
     */
    private List<String> searchHistory = new ArrayList<>();

    /**
     * Confirmed data. resetData and setFirms replace these list objects, so a list obtained
     * earlier from getPersons or getFirms may no longer be the live one.
     */
    private List<SkyEyeSavedPersonData> persons                     = new LinkedList<>();  // 当前数据
    /**
     * The pending lists are never reassigned, only cleared and refilled, so references from
     * getPendingPersons and getPendingFirms stay live.
     */
    private List<SkyEyeSavedPersonData> pendingPersons              = new LinkedList<>();
    private List<SkyEyeSavedFirmData> firms                         = new LinkedList<>();
    private List<SkyEyeSavedFirmData> pendingFirms                  = new LinkedList<>();
    /**
     * Input view that the next add rebinds to the added node; addFirm and addPerson set it back to
     * null afterwards, so it serves one add.
     */
    private MapClearTextView pendingView;
    private static DataCacheHelper instance;
    /**
     * Assigned only on the first getInstance call, which always runs before any instance exists,
     * so every instance method sees it set.
     */
    private static EventBus eventBus;

    /**
     * Endpoint input views; removeAndClearView and removeAndResetViews unbind them when their node
     * disappears.
     */
    private MapClearTextView nodeTextViewFirst;
    private MapClearTextView nodeTextViewSecond;

    private DataCacheHelper() {
    }

    public static synchronized DataCacheHelper getInstance() {
        // The first call also calls LocalNodeIds.getInstance() and discards the result.
        if (instance == null) {
            instance = new DataCacheHelper();
            LogUtils.d(" DataCacheHelper: initialization");
            LocalNodeIds.getInstance();
            eventBus = EventBus.getDefault();

        }
        return instance;
    }

    /**
     * 本地数据是否达到最低的图数据量
     */
    public static boolean hasEnoughData() {
        // Example: two confirmed persons and one confirmed firm give 3, so true; pending entries
        // do not count.
        return getInstance().getConfirmedCount() >= 3;
    }

    public void addFirm(SkyEyeSavedFirmData firm) {
        if (firm == null) {
            return;
        }
        // An already confirmed firm returns here without any event, so a repeated add does nothing
        // visible.
        for (int i = 0; i < firms.size(); i++) {
            if (firms.get(i).id == firm.id) {
                return;
            }
        }
        boolean pending = false;
        // A pending match is promoted: the pending object itself moves into firms, and only
        // LocalIdAddAction is posted, while a brand-new firm posts FirmAddAction instead. i--
        // steps back after the removal so the next entry is not skipped.
        for (int i = 0; i < pendingFirms.size(); i++) {
            SkyEyeSavedFirmData savedFirmData = pendingFirms.get(i);
            if (savedFirmData.id == firm.id) {
                pending = true;
                // If the input view shows a node, that node is removed and pending is cleared
                // through removeAndResetViews; otherwise only pending is cleared. Either way
                // pendingFirms can end up empty, which ends this scan. The view is then rebound to
                // this firm and released.
                if (pendingView != null) {
                    if (pendingView.isBound()) {
                        removeAndResetViews(pendingView.getData().getId(), pendingView.getData().getParentId());
                    } else {
                        clearPending();
                    }
                    pendingView.bindClickEvent(new FirmAddAction(firm));
                    pendingView = null;
                }
                eventBus.postSticky(new LocalIdAddAction(savedFirmData.id));

                pendingFirms.remove(savedFirmData);
                firms.add(savedFirmData);
                i--;
            }
        }
        if (!pending) {
            if (pendingView != null) {
                if (pendingView.isBound()) {
                    removeAndResetViews(pendingView.getData().getId(), pendingView.getData().getParentId());
                    pendingView.unbind();
                } else {
                    clearPending();
                }
                pendingView.bindClickEvent(new FirmAddAction(firm));
                pendingView = null;
            }
            firms.add(firm);
            eventBus.postSticky(new FirmAddAction(firm));
        }
        // Both paths end with a count refresh and a change notice carrying false; removals send
        // true.
        eventBus.postSticky(new CountTextUpdater());
        EventNotifyManager.getInstance().onDataChanged(firm.id, false);
    }


    public void removeFirm(SkyEyeSavedFirmData firm) {
        if (firm == null) {
            return;
        }
        // Matches on id alone. Each match is removed and sends a count update, a delete event and
        // a change notice with true.
        for (int i = 0; i < firms.size(); i++) {
            SkyEyeSavedFirmData dataFirm = firms.get(i);
            if (dataFirm.id == firm.id) {
                firms.remove(dataFirm);
                eventBus.postSticky(new CountTextUpdater());
                eventBus.postSticky(new DataDeleteAction(firm.id));
                EventNotifyManager.getInstance().onDataChanged(firm.id, true);
            }
        }
    }


    public void addPerson(SkyEyeSavedPersonData person) {
        if (person == null) {
            return;
        }
        // A person without a parentId is only logged and never stored, since persons are
        // identified by id together with parentId.
        if (person.parentId != null) {
            // 已经在列表里，直接返回
            for (int i = 0; i < persons.size(); i++) {
                SkyEyeSavedPersonData listPerson = persons.get(i);
                if (listPerson.id == person.id && listPerson.parentId.equals(person.parentId)) {
                    return;
                }
            }
            boolean pending = false;
            // Same promotion as in addFirm, but matching on id and parentId, and the view is
            // rebound with bindSelectEvent rather than bindClickEvent.
            for (int i = 0; i < pendingPersons.size(); i++) {
                SkyEyeSavedPersonData savedPersonData = pendingPersons.get(i);
                if (savedPersonData.id == person.id && savedPersonData.parentId.equals(person.parentId)) {
                    pending = true;
                    if (pendingView != null) {
                        if (pendingView.isBound()) {
                            removeAndResetViews(pendingView.getData().getId(), pendingView.getData().getParentId());
                        } else {
                            clearPending();
                        }
                        pendingView.bindSelectEvent(new PersonAddAction(person));
                        pendingView = null;
                    }
                    eventBus.postSticky(new LocalIdAddAction(savedPersonData.id));

                    pendingPersons.remove(savedPersonData);
                    persons.add(savedPersonData);
                    i--;
                }
            }
            if (!pending) {
                // For a new person, a bound view is reset through removeAndResetViews and then
                // rebound directly, with no separate unbind call.
                if (pendingView != null) {
                    if (pendingView.isBound()) {
                        removeAndResetViews(pendingView.getData().getId(), pendingView.getData().getParentId());
                    } else {
                        clearPending();
                    }
                    pendingView.bindSelectEvent(new PersonAddAction(person));
                    pendingView = null;
                }
                persons.add(person);
                eventBus.postSticky(new PersonAddAction(person));
            }
            eventBus.postSticky(new CountTextUpdater());
            EventNotifyManager.getInstance().onDataChanged(person.id, false);
        } else {
            LogUtils.e("+++++++has no parentId+++++++" + person.name);
        }


    }

    /**
     * Checks confirmed firms only, so a firm that is only pending gives false.
     */
    public boolean containsFirm(long id) {
        for (int i = 0; i < firms.size(); i++) {
            SkyEyeSavedFirmData dataFirm = firms.get(i);
            if (dataFirm.id == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches id alone against both pending lists, so a pending person and a pending firm with the
     * same id count alike.
     */
    public boolean isNotPending(long id) {
        for (int i = 0; i < pendingFirms.size(); i++) {
            SkyEyeSavedFirmData dataFirm = pendingFirms.get(i);
            if (dataFirm.id == id) {
                return false;
            }
        }
        for (int i = 0; i < pendingPersons.size(); i++) {
            SkyEyeSavedPersonData dataPerson = pendingPersons.get(i);
            if (dataPerson.id == id) {
                return false;
            }
        }
        return true;
    }


    public boolean containsPerson(long id, String parentId) {
        for (int i = 0; i < persons.size(); i++) {
            SkyEyeSavedPersonData dataPerson = persons.get(i);
            // Both parentIds must be non-empty and equal, so an empty or null parentId argument
            // always gives false.
            if ((dataPerson.id == id && !StringUtils.isEmptyOrNull(parentId)
                    && !StringUtils.isEmptyOrNull(dataPerson.parentId) && parentId.equals(dataPerson.parentId))) {
                return true;
            }
        }
        return false;
    }

    public void removePerson(SkyEyeSavedPersonData person) {
        if (person == null) {
            return;
        }
        // Identity is id plus parentId. Each match sends a count update, a delete event and a
        // change notice with true.
        for (int i = 0; i < persons.size(); i++) {
            SkyEyeSavedPersonData dataPerson = persons.get(i);
            if (dataPerson.id == person.id && dataPerson.parentId.equals(person.parentId)) {
                persons.remove(dataPerson);
                eventBus.postSticky(new CountTextUpdater());
                eventBus.postSticky(new DataDeleteAction(person.id));
                EventNotifyManager.getInstance().onDataChanged(person.id, true);
            }
        }
    }


    /**
     * After the node is removed, each endpoint view is unbound only if it is bound to exactly this
     * id and parentId. The view step is skipped for an empty parentId (a firm) or when either view
     * is unset.
     */
    public void removeAndClearView(long id, String parentId) {
        removeById(id, parentId);
        if (!StringUtils.isEmptyOrNull(parentId)
                && nodeTextViewFirst != null && nodeTextViewSecond != null) {
            if (nodeTextViewFirst.isBound() && nodeTextViewFirst.getData() != null) {
                TextNodeData data = nodeTextViewFirst.getData();
                if (id == data.getId() && parentId.equals(data.getParentId())) {
                    nodeTextViewFirst.unbind();
                }
            }
            if (nodeTextViewSecond.isBound() && nodeTextViewSecond.getData() != null) {
                TextNodeData data = nodeTextViewSecond.getData();
                if (id == data.getId() && parentId.equals(data.getParentId())) {
                    nodeTextViewSecond.unbind();
                }
            }
        }

    }

    public void removeById(long id, String parentId) {
        // A non-empty parentId means a person, looked up by id and parentId in the confirmed list
        // and then the pending one; otherwise firms are matched by id alone. Each removal posts
        // delete then count, with no EventNotifyManager notice, unlike removeFirm and
        // removePerson.
        if (!StringUtils.isEmptyOrNull(parentId)) {
            for (int i = 0; i < persons.size(); i++) {
                SkyEyeSavedPersonData dataPerson = persons.get(i);
                if (dataPerson.id == id && parentId.equals(dataPerson.parentId)) {
                    persons.remove(dataPerson);
                    eventBus.postSticky(new DataDeleteAction(id));
                    eventBus.postSticky(new CountTextUpdater());
                }
            }
            for (int i = 0; i < pendingPersons.size(); i++) {
                SkyEyeSavedPersonData dataPerson = pendingPersons.get(i);
                if (dataPerson.id == id && parentId.equals(dataPerson.parentId)) {
                    pendingPersons.remove(dataPerson);
                    eventBus.postSticky(new DataDeleteAction(id));
                    eventBus.postSticky(new CountTextUpdater());
                    i--;
                }
            }
        } else {
            for (int i = 0; i < firms.size(); i++) {
                SkyEyeSavedFirmData dataFirm = firms.get(i);
                    if (dataFirm.id == id) {
                        firms.remove(dataFirm);
                        eventBus.postSticky(new DataDeleteAction(id));
                        eventBus.postSticky(new CountTextUpdater());
                    }
            }
            for (int i = 0; i < pendingFirms.size(); i++) {
                SkyEyeSavedFirmData dataFirm = pendingFirms.get(i);
                if (dataFirm.id == id) {
                    pendingFirms.remove(dataFirm);
                    eventBus.postSticky(new DataDeleteAction(id));
                    eventBus.postSticky(new CountTextUpdater());
                    i--;
                }
            }

        }
    }


    public void removeAllById(long id) {
        // Scans persons, pending persons, firms, then pending firms, matching id alone. For any id
        // but -1 it returns after the first removal: id 42 in both persons and firms removes only
        // the person. With -1 it keeps going and removes every entry whose id is -1.
        boolean allRemove = id == -1;
        for (int i = 0; i < persons.size(); i++) {
            SkyEyeSavedPersonData dataPerson = persons.get(i);
            if (dataPerson.id == id) {
                persons.remove(dataPerson);
                eventBus.postSticky(new DataDeleteAction(id));
                eventBus.postSticky(new CountTextUpdater());
                if (!allRemove) {
                    return;
                }
            }
        }
        for (int i = 0; i < pendingPersons.size(); i++) {
            SkyEyeSavedPersonData dataPerson = pendingPersons.get(i);
            if (dataPerson.id == id) {
                pendingPersons.remove(dataPerson);
                eventBus.postSticky(new DataDeleteAction(id));
                eventBus.postSticky(new CountTextUpdater());
                i--;
                if (!allRemove) {
                    return;
                }
            }
        }
        for (int i = 0; i < firms.size(); i++) {
            SkyEyeSavedFirmData dataFirm = firms.get(i);
            if (dataFirm.id == id) {
                firms.remove(dataFirm);
                eventBus.postSticky(new DataDeleteAction(id));
                eventBus.postSticky(new CountTextUpdater());
                if (!allRemove) {
                    return;
                }
            }
        }
        for (int i = 0; i < pendingFirms.size(); i++) {
            SkyEyeSavedFirmData dataFirm = pendingFirms.get(i);
            if (dataFirm.id == id) {
                pendingFirms.remove(dataFirm);
                eventBus.postSticky(new DataDeleteAction(id));
                eventBus.postSticky(new CountTextUpdater());
                i--;
                if (!allRemove) {
                    return;
                }
            }
        }

    }


    public void addPendingFirm(SkyEyeSavedFirmData firm) {
        if (firm == null) {
            return;
        }
        // A duplicate id is ignored, and no event is posted even on a real add, unlike
        // addPendingPerson.
        for (int i = 0; i < pendingFirms.size(); i++) {
            if (pendingFirms.get(i).id == firm.id) {
                return;
            }
        }
        pendingFirms.add(firm);
    }

    public void removePendingFirm(SkyEyeSavedFirmData firm) {
        if (firm == null) {
            return;
        }
        for (int i = 0; i < pendingFirms.size(); i++) {
            SkyEyeSavedFirmData dataFirm = pendingFirms.get(i);
            if (dataFirm.id == firm.id) {
                pendingFirms.remove(dataFirm);
                eventBus.postSticky(new DataDeleteAction(firm.id));
            }
        }
    }

    public void addPendingPerson(SkyEyeSavedPersonData person) {
        if (person == null) {
            return;
        }
        // Pending persons are deduplicated by id only, ignoring parentId.
        for (int i = 0; i < pendingPersons.size(); i++) {
            if (pendingPersons.get(i).id == person.id) {
                return;
            }
        }
        pendingPersons.add(person);
        eventBus.postSticky(new CountTextUpdater());
    }

    public void removePendingPerson(SkyEyeSavedPersonData person) {
        // contains uses the data class's equals, so an argument not equal to a stored entry is
        // ignored even if some entry shares its id; matching entries are then removed by id.
        if (person == null || !pendingPersons.contains(person)) {
            return;
        }
        for (int i = 0; i < pendingPersons.size(); i++) {
            SkyEyeSavedPersonData dataPerson = pendingPersons.get(i);
            if (dataPerson.id == person.id) {
                pendingPersons.remove(dataPerson);
                eventBus.postSticky(new DataDeleteAction(person.id));
            }
        }
    }

    public void removeAndResetViews(long id, String parentId) {
        // An id of 0 skips both the removal and the pending clear. Whenever no confirmed node
        // remains, the endpoint views are unbound, but only when both are set.
        if (id != 0) {
            removeById(id, parentId);
            clearPending();
        }
        if (getConfirmedCount() == 0) {
            if (nodeTextViewFirst != null && nodeTextViewSecond != null) {
                nodeTextViewFirst.unbind();
                nodeTextViewSecond.unbind();
            }
        }
    }

    /**
     * The arguments' elements are added to the existing pending lists, so the argument lists
     * themselves are not kept.
     */
    public void setPendingData(List<SkyEyeSavedPersonData> persons, List<SkyEyeSavedFirmData> firms) {
        pendingPersons.clear();
        pendingPersons.addAll(persons);
        pendingFirms.clear();
        pendingFirms.addAll(firms);
        eventBus.postSticky(new CountTextUpdater());
    }

    public void replaceData(List<SkyEyeSavedPersonData> persons, List<SkyEyeSavedFirmData> firms) {
        // Before the old persons are cleared, each incoming person takes the parentId of a stored
        // person with the same strId. With a single incoming person, only a stored entry whose
        // fromOrTo is 1 is used; with several, any match applies and the last one wins. This
        // changes the incoming objects themselves.
        for (SkyEyeSavedPersonData savedPersonData : persons) {
            for (SkyEyeSavedPersonData saved :
                    getPersons()) {
                if (savedPersonData.getStrId().equals(saved.getStrId())) {
                    if (persons.size() == 1) {
                        if (saved.fromOrTo != 1) {
                            continue;
                        }
                        savedPersonData.parentId = saved.parentId;
                    } else {
                        savedPersonData.parentId = saved.parentId;
                    }
                    LogUtils.log("++++++dis person " + savedPersonData.name + "use parent id " +
                            saved.parentId + "+++ person" + saved.name);
                }
            }
        }
        // The confirmed lists are refilled in place rather than replaced.
        this.persons.clear();
        this.persons.addAll(persons);
        this.firms.clear();
        this.firms.addAll(firms);
        eventBus.postSticky(new CountTextUpdater());
    }

    public void addPendingFirms(List<SkyEyeSavedFirmData> firms) {
        // The worker step hands the list back unchanged, so the task only defers the filtering and
        // the add to the later main-thread callback.
        new AsyncTask<List<SkyEyeSavedFirmData>, Void, List<SkyEyeSavedFirmData>>() {

            @Override
            protected List<SkyEyeSavedFirmData> doInBackground(List<SkyEyeSavedFirmData>... params) {
                return params[0];
            }


            @Override
            protected void onPostExecute(List<SkyEyeSavedFirmData> firms) {
                applyNewFirms(findNewFirms(firms));
            }

            protected List<SkyEyeSavedFirmData> findNewFirms(List<SkyEyeSavedFirmData>... params) {
                // This runs on the main thread and reads the live pendingFirms. New firms are
                // checked only against that list, not against each other, so repeated ids inside
                // one batch are all added.
                List<SkyEyeSavedFirmData> current = pendingFirms;
                List<SkyEyeSavedFirmData> newFirms = params[0];
                List<SkyEyeSavedFirmData> findFirms = new LinkedList<>();
                for (SkyEyeSavedFirmData newFirm : newFirms) {
                    boolean exist = false;
                    for (SkyEyeSavedFirmData oldFirm : current) {
                        if (newFirm.id == oldFirm.id) {
                            exist = true;
                        }
                    }
                    if (!exist) {
                        findFirms.add(newFirm);
                    }
                }
                return findFirms;
            }

            // Adds the filtered firms and posts a count update only when something new was found.
            protected void applyNewFirms(List<SkyEyeSavedFirmData> firms) {
                super.onPostExecute(firms);
                if (firms != null && firms.size() > 0) {
                    pendingFirms.addAll(firms);
                    eventBus.postSticky(new CountTextUpdater());
                }


            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, firms);

    }

    public void addPendingPersons(List<SkyEyeSavedPersonData> persons) {

        // Mirrors addPendingFirms, except that no count update is posted after adding.
        new AsyncTask<List<SkyEyeSavedPersonData>, Void, List<SkyEyeSavedPersonData>>() {

            @Override
            protected List<SkyEyeSavedPersonData> doInBackground(List<SkyEyeSavedPersonData>... params) {
                return params[0];
            }


            @Override
            protected void onPostExecute(List<SkyEyeSavedPersonData> persons) {
                applyNewPersons(findNewPersons(persons));
            }

            protected List<SkyEyeSavedPersonData> findNewPersons(List<SkyEyeSavedPersonData>... params) {
                // Same id-only check as findNewFirms, against the live pendingPersons on the
                // main thread.
                List<SkyEyeSavedPersonData> current = pendingPersons;
                List<SkyEyeSavedPersonData> newPersons = params[0];
                List<SkyEyeSavedPersonData> findPersons = new LinkedList<>();
                for (SkyEyeSavedPersonData newPersosn : newPersons) {
                    boolean exist = false;
                    for (SkyEyeSavedPersonData oldPerson : current) {
                        if (newPersosn.id == oldPerson.id) {
                            exist = true;
                        }
                    }
                    if (!exist) {
                        findPersons.add(newPersosn);
                    }
                }
                return findPersons;
            }

            protected void applyNewPersons(List<SkyEyeSavedPersonData> persons) {
                super.onPostExecute(persons);
                if (persons != null && persons.size() > 0) {
                    pendingPersons.addAll(persons);
                }

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, persons);
    }

    public void reset() {
        // The lists are cleared in place, so references from the getters stay live. EmptyStubE is
        // posted non-sticky, while the count update and the edge flag are posted sticky.
        state = 0;
        FullScreenManager.getInstance().setFullScreen(true);
        persons.clear();
        firms.clear();
        pendingFirms.clear();
        pendingPersons.clear();
        eventBus.post(new EmptyStubE());
        eventBus.postSticky(new CountTextUpdater());
        EventBus.getDefault().postSticky(EdgeStore.getInstance().setFlag(true));
    }

    public List<String> getSearchHistory() {
        return searchHistory;
    }


    /**
     * Pending entries are left out here; getTotalCount adds them.
     */
    public int getConfirmedCount() {
        int count = persons.size() + firms.size();
        return count == 0 ? 0 : count;
    }

    public int getPendingCount() {
        int count = pendingPersons.size() + pendingFirms.size();
        return count == 0 ? 0 : count;
    }

    public int getPendingFirmCount() {
        return pendingFirms.size();
    }

    public int getPendingPersonCount() {
        return pendingPersons.size();
    }


    /**
     * Walks each list from the end so that a removal does not shift entries not yet visited. Each
     * removal posts a delete event, but no count update is sent.
     */
    public void clearPending() {
        if (pendingPersons != null) {
            for (int i = pendingPersons.size() - 1; i >= 0; i--) {
                SkyEyeSavedPersonData fatherPerson = pendingPersons.get(i);
                pendingPersons.remove(fatherPerson);
                eventBus.postSticky(new DataDeleteAction(fatherPerson.id));
            }
        }
        if (pendingFirms != null) {
            for (int i = pendingFirms.size() - 1; i >= 0; i--) {
                SkyEyeSavedFirmData firmData = pendingFirms.get(i);
                pendingFirms.remove(firmData);
                eventBus.postSticky(new DataDeleteAction(firmData.id));
            }
        }

    }


    public void resetData(final List<SkyEyeSavedPersonData> savedPersonDataList, final List<SkyEyeSavedFirmData> savedFirmDataList) {
        // reset clears the old lists first. The argument lists then become the live confirmed
        // lists themselves, so later changes the caller makes to them show up here.
        reset();
        firms = savedFirmDataList;
        persons = savedPersonDataList;
        eventBus.postSticky(new CountTextUpdater());
    }

    public List<SkyEyeSavedPersonData> getPersons() {
        return persons;
    }

    public List<SkyEyeSavedFirmData> getFirms() {
        return firms;
    }

    public List<SkyEyeSavedPersonData> getPendingPersons() {
        return pendingPersons;
    }

    public List<SkyEyeSavedFirmData> getPendingFirms() {
        return pendingFirms;
    }

    public int getTotalCount() {
        // The sum of confirmed and pending counts.
        return getConfirmedCount() + getPendingCount() > 0 ? getConfirmedCount() + getPendingCount() : 0;
    }

    public void setMovingCanvasData(MovingCanvasData movingCanvasData) {
        this.movingCanvasData = movingCanvasData;
    }

    public MovingCanvasData getMovingCanvasData() {
        return movingCanvasData;
    }

    /**
     * Replaces the list reference, as resetData does, but posts no event.
     */
    public void setFirms(List<SkyEyeSavedFirmData> firms) {
        this.firms = firms;
    }

    /**
     * 从数据集中找到和id map的person
     */
    public SkyEyeSavedPersonData getPersonByStrId(String strId) {
        // Returns the first confirmed person with this strId, or null.
        for (SkyEyeSavedPersonData person :
                getPersons()) {
            if (person.getStrId().equals(strId)) {
                return person;
            }
        }
        return null;
    }

    public void updateFromOrTo(int from, String id, String parentId) {
        // A null id or parentId becomes an empty string. The id is compared as decimal text, so
        // "42" matches person.id 42. Every person with that id and parentId gets the new fromOrTo,
        // which replaceData reads for single-person input.
        id = id == null ? "" : id;
        parentId = parentId == null ? "" : parentId;
        for (SkyEyeSavedPersonData person :
                persons) {
            if (id.equals(person.id + "") && parentId.equals(person.parentId)) {
                person.fromOrTo = from;
            }
        }
    }


    public void setPendingView(MapClearTextView clearText) {
        this.pendingView = clearText;
    }

    public MapClearTextView getNodeTextViewFirst() {
        return nodeTextViewFirst;
    }

    public void setNodeTextViewFirst(MapClearTextView nodeTextViewFirst) {
        this.nodeTextViewFirst = nodeTextViewFirst;
    }

    public MapClearTextView getNodeTextViewSecond() {
        return nodeTextViewSecond;
    }

    public void setNodeTextViewSecond(MapClearTextView nodeTextViewSecond) {
        this.nodeTextViewSecond = nodeTextViewSecond;
    }

    /**
     * Only set and read through its accessors; nothing in this class uses it.
     */
    private int edgeCount;

    public boolean hasFirms() {
        return firms != null && firms.size() > 0;
    }

    public boolean hasPersons() {
        return persons != null && persons.size() > 0;
    }

    /**
     * Each method from here through setToInput delegates to a single method above and adds no
     * behaviour of its own.
     */
    public List<SkyEyeSavedPersonData> getPersonList() {
        return getPersons();
    }

    public List<SkyEyeSavedFirmData> getFirmList() {
        return getFirms();
    }

    public SkyEyeSavedPersonData getPerson(String strId) {
        return getPersonByStrId(strId);
    }

    /**
     * As with containsFirm, only confirmed firms count.
     */
    public boolean isFirm(long id) {
        return containsFirm(id);
    }

    public void addNode(SkyEyeSavedFirmData firm) {
        addFirm(firm);
    }

    public void addNode(SkyEyeSavedPersonData person) {
        addPerson(person);
    }

    public int getNodeCount() {
        return getTotalCount();
    }

    public int getLocalCount() {
        return getConfirmedCount();
    }

    public void clearNodes() {
        reset();
    }

    public void clearData() {
        reset();
    }

    /**
     * A new search point makes the last discovery stale, so its nodes are dropped.
     */
    public void prepareSearch() {
        clearPending();
    }

    public void saveLocalNodes(List<SkyEyeSavedPersonData> persons, List<SkyEyeSavedFirmData> firms) {
        replaceData(persons, firms);
    }

    public void saveDiscoveredNodes(List<SkyEyeSavedPersonData> persons, List<SkyEyeSavedFirmData> firms) {
        // Replaces the pending data rather than merging into it.
        setPendingData(persons, firms);
    }

    public void setEndpoint(int fromOrTo, String id, String parentId) {
        updateFromOrTo(fromOrTo, id, parentId);
    }

    public void setCurrentInput(MapClearTextView input) {
        setPendingView(input);
    }

    public void setFromInput(MapClearTextView input) {
        setNodeTextViewFirst(input);
    }

    public void setToInput(MapClearTextView input) {
        setNodeTextViewSecond(input);
    }

    /**
     * Makes the found node with this id one of the user's own nodes.
     */
    public void restoreNode(long id) {
        // Iterates over copies because addFirm and addPerson remove entries from the pending lists
        // and may clear them.
        for (SkyEyeSavedFirmData firm : new ArrayList<>(pendingFirms)) {
            if (firm.id == id) {
                addFirm(firm);
            }
        }
        for (SkyEyeSavedPersonData person : new ArrayList<>(pendingPersons)) {
            if (person.id == id) {
                addPerson(person);
            }
        }
    }

    public int getEdgeCount() {
        return edgeCount;
    }

    public void setEdgeCount(int edgeCount) {
        this.edgeCount = edgeCount;
    }
}
