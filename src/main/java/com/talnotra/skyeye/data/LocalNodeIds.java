/*
 * Process-wide singleton that keeps an ordered set of node ids. Callers add ids one at a time or
 * in bulk, remove them, or clear the set. A removal is skipped when the id belongs to a person
 * held in DataCacheHelper's person list.
 */
package com.talnotra.skyeye.data;

import com.talnotra.skyeye.utils.DataCacheHelper;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class LocalNodeIds {

    /**
     * LinkedHashSet keeps ids in insertion order and drops duplicates. Adding an id that is
     * already present leaves it in its first position.
     */
    private LinkedHashSet<String> mLocalIdSet;
    private static LocalNodeIds mLocalIds;

    private LocalNodeIds() {
        if (this.mLocalIdSet == null) {
            this.mLocalIdSet = new LinkedHashSet<>();
        }
    }

    /**
     * Double-checked creation: the first caller builds the instance inside the class lock, and
     * every later caller gets the same object.
     */
    public static LocalNodeIds getInstance() {
        if (mLocalIds == null) {
            synchronized (LocalNodeIds.class) {
                if (mLocalIds == null) {
                    mLocalIds = new LocalNodeIds();
                }
            }
        }
        return mLocalIds;
    }


    /**
     * Returns the live set itself, so changes made through it show up in this singleton.
     */
    public LinkedHashSet<String> getLocalIdSet(){
        return this.mLocalIdSet;
    }

    /**
     * A null id is ignored; an id already present changes nothing.
     */
    public void addIdToLocalSet(String id) {
        if (null != id) {
            this.mLocalIdSet.add(id);
        }
    }

    public void addIdToLocalSet(Node node){

    }

    /**
     * Removes the id from the local set, unless it belongs to a cached person.
     */
    public void removeIdFromLocalSet(String Id) {
        if (null != Id) {
            boolean isCachedPerson = false;
            if (DataCacheHelper.getInstance().getPersons() != null && DataCacheHelper.getInstance().getPersons().size() > 0) {
                for (SkyEyeSavedPersonData sspd:DataCacheHelper.getInstance().getPersons() ) {
                    // The person's numeric id is compared as text. A cached person with id 42
                    // gives "42", so removing "42" is skipped while removing "042" is not.
                    if((sspd.id + "").equals(Id)){
                        isCachedPerson = true;
                        break;
                    }
                }
            }
            if(!isCachedPerson){
                this.mLocalIdSet.remove(Id);
            }
        }
    }

    /**
     * Empties the set in place, so references from getLocalIdSet see it empty.
     */
    public void clearLocalSet(){
        if(this.mLocalIdSet != null && this.mLocalIdSet.size() > 0){
            this.mLocalIdSet.clear();
        }
    }

    /**
     * Both bulk forms add every id in iteration order and skip duplicates. A null element in the
     * argument would be stored, unlike with addIdToLocalSet(String).
     */
    public void addAllIds(Set<String> Ids){
        this.mLocalIdSet.addAll(Ids);
    }

    public void addAllIds(List<String> Ids){
        this.mLocalIdSet.addAll(Ids);
    }
}
