/*
 * Persists a list of users and a list of login records as JSON strings under two preference keys,
 * using the shared Jackson mapper in both directions. saveUser reads the list, drops any entry
 * with the same user name, trims the oldest entries to fit the user's account number and writes
 * the whole list back, so the newest user is always last.
 */
package com.cyvitec.fresh_arrive.cache;

import android.content.Context;

import com.cyvitec.fresh_arrive.app.util.JsonMapperHolder;
import com.cyvitec.fresh_arrive.mvp.model.entity.LoginInfoBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.User;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 緩存用戶
 */
public class UserCache {
    public static void clear(Context context) {
        // Removes only the user list; login records under their own key stay stored.
        SharedPrefsUtil.remove(context, "users");
    }
    /**
     * 清除用户
     * @param context
     * @param userName
     */
    public static void removeUser(Context context, String userName) {
        List<User> users = getUsers(context);
        // A null list covers both a missing key and unreadable JSON, and in either case nothing is
        // rewritten.
        if (users == null || users.size() == 0) {
            return;
        }
        for (int i = 0; i < users.size(); i++) {
            if (userName.equals(users.get(i).getUserName())) {
                users.remove(i);
            }
        }
        saveUsers(context, users);
    }
    public static List<LoginInfoBean> getLoginInfos(Context context) {
        List<LoginInfoBean> list = null;
        // Returns null rather than an empty list when the key is missing or the stored JSON fails
        // to parse; the exception is only printed.
        if (SharedPrefsUtil.contains2(context, "login")) {
            String users = SharedPrefsUtil.getString2(context, "login", null);
            try {
                list = JsonMapperHolder.getMapper().readValue(users,
                        new org.codehaus.jackson.type.TypeReference<ArrayList<LoginInfoBean>>() {
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }
    public static List<User> getUsers(Context context) {
        List<User> list = null;
        if (SharedPrefsUtil.contains2(context, "users")) {
            String users = SharedPrefsUtil.getString2(context, "users", null);
            try {
                list = JsonMapperHolder.getMapper().readValue(users,
                        new org.codehaus.jackson.type.TypeReference<ArrayList<User>>() {
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }
    public static void saveLoginInfos(Context context, List<LoginInfoBean> list) {
        if (list == null) {
            return;
        }
        try {
            SharedPrefsUtil.put(context, "login", JsonMapperHolder.getMapper().writeValueAsString(list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveUser(Context context, User user) {
        if (user == null) {
            return;
        }
        int accountNumber = user.getAccountNumber();
        // A missing or non-positive account number limits storage to one user, the one being
        // saved.
        if (accountNumber <= 0) {
            accountNumber = 1;
        }
        if (user.getUserName() != null) {
            // Dropping a same-named entry first means that saving a user again moves it to the end
            // instead of adding a copy.
            removeUser(context, user.getUserName());
        }
        List<User> list = getUsers(context);
        if (list == null) {
            list = new ArrayList<>();
        }
        // 超出账号数时移除最早的用户
        if (list.size() >= accountNumber) {
            // Removes size minus limit plus one entries from the front to leave room for the new
            // user; for a limit of 3 and 5 stored users, 3 are removed, 2 remain, and the add
            // gives 3.
            accountNumber = list.size() - accountNumber;
            for (int i = 0; i <= accountNumber; i++) {
                list.remove(0);
            }
        }
        list.add(user);
        saveUsers(context, list);
    }

    private static void saveUsers(Context context, List<User> users) {
        if (users == null) {
            return;
        }
        try {
            SharedPrefsUtil.put(context, "users", JsonMapperHolder.getMapper().writeValueAsString(users));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
