/*
 * Robolectric tests cover the address screens (management list, add, preview, edit and pick for an
 * order) against the stub server's address map, which is seeded with addresses 1 and 2, address 1
 * being the default. mag logs in and opens the management list, and later asserts on that same
 * list check that it follows changes made from other screens. find locates dialog buttons and
 * texts that have no ids. The tests check the stub's stored fields, such as region ids, consignee
 * and default flags, together with toasts, results and whether screens finish.
 */
package com.garnonor.ecommerce.mall.address;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.AppTest;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.AddressEntity;
import com.garnonor.ecommerce.mall.view.activity.address.*;
import com.garnonor.framework.widget.AddressSelectDialog;
import com.garnonor.greendao.Region;

import antistatic.spinnerwheel.AbstractWheel;

import org.robolectric.Robolectric;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

public class AddressJobsTest extends AppTest {


    /**
     * Depth-first search for the first TextView whose text equals the given text exactly; buttons
     * extend TextView, so dialog buttons are found by their label, and null means no match.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The address list as the management screen shows it (it stays open and follows address events). */
    static ListView mag() {
        login();
        ListView list = start(AddressMagActivity.class).findViewById(R.id.addressMagListView1);
        // Waits for exactly the two seeded addresses, so it must run before a test changes the
        // stub's address map.
        waitFor(() -> list.getAdapter().getCount() == 2);
        return list;
    }

    /**
     * Looks an address up by addr_id instead of position, because setting a default reorders the
     * list; returns null when the id is absent.
     */
    static AddressEntity address(ListView list, int id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            AddressEntity e = (AddressEntity) list.getAdapter().getItem(i);
            if (e.getAddr_id() == id) return e;
        }
        return null;
    }

    @Test
    public void listShowsAddressesAndEmptyState() {
        login();
        AddressMagActivity a = start(AddressMagActivity.class);
        ListView list = a.findViewById(R.id.addressMagListView1);
        waitFor(() -> list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("小美", ((TextView) row.findViewById(R.id.consignee)).getText().toString());
        assertEquals("北京北京朝阳区建国路1号", ((TextView) row.findViewById(R.id.address)).getText().toString());

        // Clearing the stub and starting a new management screen shows the empty-state text
        // instead of rows.
        StubServer.state().addresses.clear();
        AddressMagActivity empty = start(AddressMagActivity.class);
        waitFor(() -> find(empty.getWindow().getDecorView(), "您还没有收货地址哦") != null);
    }

    @Test
    public void addsAddressPickedOnRegionWheel() {
        ListView list = mag();
        // The list's context is the management activity, whose add button opens the add form.
        Activity m = (Activity) list.getContext();
        click(m, R.id.addressMagImageView2);
        AddressAddActivity a = start(AddressAddActivity.class, nextStarted(m));
        ((EditText) a.findViewById(R.id.addressAddEdit3)).setText("小丽");
        ((EditText) a.findViewById(R.id.addressAddEdit4)).setText("13912345678");
        ((EditText) a.findViewById(R.id.addressAddEdit2)).setText("510000");
        ((EditText) a.findViewById(R.id.addressAddEdit1)).setText("天河路\n200号\n");
        // The address field drops line breaks as text is set, so "天河路\n200号\n" is read back as
        // "天河路200号".
        assertEquals("天河路200号", ((EditText) a.findViewById(R.id.addressAddEdit1)).getText().toString());   // line breaks are dropped
        click(a, R.id.addressAddRelativeLayout1);
        AddressSelectDialog d = (AddressSelectDialog) ShadowDialog.getLatestDialog();
        List<Region> provinces = AddressSelectDialog.getProvinces(d);
        // The wheels work by position, so the index of the province whose region_id is 20 is
        // searched for in the dialog's province list.
        int gd = 0;
        while (provinces.get(gd).getRegion_id().intValue() != 20) gd++;
        ((AbstractWheel) d.findViewById(R.id.wheel_province)).setCurrentItem(gd);
        ((AbstractWheel) d.findViewById(R.id.wheel_city)).setCurrentItem(1);
        // The district is left at the wheel's current item; this saves district_id 3220 along with
        // city 384, picked as row 1.
        d.findViewById(R.id.tv_right).performClick();
        assertEquals("广东深圳南山区", ((TextView) a.findViewById(R.id.addressAddTextView1)).getText().toString());
        click(a, R.id.addressAddButton1);
        waitForToast("保存成功");
        assertTrue(a.isFinishing());
        JSONObject saved = null;
        for (JSONObject o : StubServer.state().addresses.values()) if ("小丽".equals(o.getString("consignee"))) saved = o;
        assertEquals("20", saved.getString("province_id"));
        assertEquals("384", saved.getString("city_id"));
        assertEquals("3220", saved.getString("district_id"));
        assertEquals("510000", saved.getString("zipcode"));
        // The management list still open from mag grows to 3 without a reload, with the new
        // address last.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(saved.getIntValue("addr_id"), ((AddressEntity) list.getAdapter().getItem(2)).getAddr_id());
        ListView again = start(AddressMagActivity.class).findViewById(R.id.addressMagListView1);   // listed again from the server, regions named
        waitFor(() -> again.getAdapter().getCount() == 3);
        assertEquals("广东深圳南山区天河路200号", ((TextView) again.getAdapter().getView(2, null, again).findViewById(R.id.address)).getText().toString());
    }

    @Test
    public void previewOpensFromListAndSetsDefault() {
        login();
        AddressMagActivity mag = start(AddressMagActivity.class);
        ListView list = mag.findViewById(R.id.addressMagListView1);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Row 1 is the non-default address 2, opened in the preview screen.
        shadowOf(list).performItemClick(1);
        Intent preview = nextStarted(mag);
        AddressPreviewActivity p = start(AddressPreviewActivity.class, preview);
        assertEquals("小美妈妈", ((TextView) p.findViewById(R.id.addressPreviewTextView1)).getText().toString());
        assertEquals("上海上海浦东新区", ((TextView) p.findViewById(R.id.addressPreviewTextView4)).getText().toString());
        click(p, R.id.addressPreviewButton2);
        waitForToast("设置成功");
        // Setting a default also clears the flag on the former default in the stub.
        assertTrue(StubServer.state().addresses.get(2).getBooleanValue("is_default"));
        assertFalse(StubServer.state().addresses.get(1).getBooleanValue("is_default"));
        // The still-open list moves the new default, address 2, to position 0.
        assertEquals(2, ((AddressEntity) list.getAdapter().getItem(0)).getAddr_id());
    }

    @Test
    public void previewHidesSetDefaultForDefaultAndDeletes() {
        ListView list = mag();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddressPreviewActivity.class).putExtra("address", address(list, 1));
        AddressPreviewActivity p = start(AddressPreviewActivity.class, i);
        // Address 1 is already the default, so its preview hides the set-default button.
        assertEquals(View.GONE, p.findViewById(R.id.addressPreviewButton2).getVisibility());
        click(p, R.id.addressPreviewButton1);
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(find(d.getWindow().getDecorView(), "确认删除该收货地址？"));
        find(d.getWindow().getDecorView(), "确定").performClick();
        waitForToast("删除成功");
        assertTrue(p.isFinishing());
        assertNull(StubServer.state().addresses.get(1));
        // Deleting the default address makes the remaining address 2 the default, both in the stub
        // and in the open list.
        assertTrue(StubServer.state().addresses.get(2).getBooleanValue("is_default"));
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(address(list, 2).is_default());
    }

    @Test
    public void editSavesAndLeavingUnsavedAsks() {
        ListView list = mag();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddressUpdateActivity.class).putExtra("address", address(list, 2));
        AddressUpdateActivity u = start(AddressUpdateActivity.class, i);
        assertEquals("世纪大道100号", ((EditText) u.findViewById(R.id.address_text)).getText().toString());
        ((EditText) u.findViewById(R.id.consignee_text)).setText("王 芳");
        // Back with unsaved edits opens a dialog instead of finishing; "继续编辑" keeps the form open.
        u.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertNotNull(find(d.getWindow().getDecorView(), "是否放弃编辑？"));
        find(d.getWindow().getDecorView(), "继续编辑").performClick();
        assertFalse(u.isFinishing());
        ((EditText) u.findViewById(R.id.mobile_text)).setText("1390000000");
        click(u, R.id.submit_btn);
        // A 10-digit mobile number is rejected locally with a toast.
        assertEquals("手机号为11位数字", ShadowToast.getTextOfLatestToast());
        ((EditText) u.findViewById(R.id.mobile_text)).setText("13900000001");
        click(u, R.id.submit_btn);
        waitForToast("保存成功");
        assertTrue(u.isFinishing());
        // The space typed in "王 芳" is removed before saving.
        assertEquals("王芳", StubServer.state().addresses.get(2).getString("consignee"));
        assertEquals("13900000001", StubServer.state().addresses.get(2).getString("mobile"));
        // Region ids that were not edited are sent as they were, so district_id stays 2707.
        assertEquals("2707", StubServer.state().addresses.get(2).getString("district_id"));
        // The saved address comes back in the result intent and also updates the open list.
        AddressEntity back = shadowOf(u).getResultIntent().getParcelableExtra("address");
        assertEquals("王芳", back.getConsignee());
        assertEquals("王芳", address(list, 2).getConsignee());

        AddressUpdateActivity u2 = start(AddressUpdateActivity.class, i);
        ((EditText) u2.findViewById(R.id.address_text)).setText("世纪大道1号");
        // Removing address 2 from the stub makes the save fail; it is put back after the toast so
        // the last assert can check that the stored address was not changed.
        JSONObject stored = StubServer.state().addresses.remove(2);
        click(u2, R.id.submit_btn);
        waitForToast("收货地址不存在");
        StubServer.state().addresses.put(2, stored);
        u2.onBackPressed();
        assertFalse(u2.isFinishing());   // the edit was not saved, so leaving asks first
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "放弃编辑").performClick();
        assertTrue(u2.isFinishing());
        assertEquals("世纪大道100号", StubServer.state().addresses.get(2).getString("address"));
    }

    @Test
    public void pickForOrderReturnsChosenAddress() {
        // Address 1 is passed as the current choice; tapping row 1 returns address 2 with
        // RESULT_OK and closes the screen.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddressSelectActivity.class).putExtra("address", address(mag(), 1));
        AddressSelectActivity s = start(AddressSelectActivity.class, i);
        ListView list = s.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        shadowOf(list).performItemClick(1);
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        AddressEntity picked = shadowOf(s).getResultIntent().getParcelableExtra("address");
        assertEquals(2, picked.getAddr_id());
        assertEquals("世纪大道100号", picked.getAddress());
    }

    /** Each rule of the add form, in the order it checks them; nothing reaches the server until all pass. */
    @Test
    public void addFormRejectsEachInvalidField() {
        login();
        AddressAddActivity a = start(AddressAddActivity.class);
        // Each row holds a name, a mobile number, a zipcode, an unused column and the toast
        // expected when the form is submitted with those values. "张 三" passes the name check where
        // "张" fails, and "23800000000" has 11 digits yet is still rejected.
        String[][] steps = {
                {"", "", "", "", "姓名不能为空"},
                {"张", "", "", "", " 姓名为2-12个字符"},
                {"张 三", "", "", "", "手机号码不能为空"},
                {"张三", "1380000000", "", "", "手机号为11位数字"},
                {"张三", "23800000000", "", "", "手机号为11位数字"},
                {"张三", "13800000000", "", "", "邮编不能为空"},
                {"张三", "13800000000", "51000", "", "邮编为6位数字"},
                {"张三", "13800000000", "510000", "", "省、市、区不能为空"},
        };
        for (String[] st : steps) {
            ((EditText) a.findViewById(R.id.addressAddEdit3)).setText(st[0]);
            ((EditText) a.findViewById(R.id.addressAddEdit4)).setText(st[1]);
            ((EditText) a.findViewById(R.id.addressAddEdit2)).setText(st[2]);
            // Reset before each click so that the assert reads only a toast raised by this submit.
            ShadowToast.reset();
            click(a, R.id.addressAddButton1);
            assertEquals(st[4], ShadowToast.getTextOfLatestToast());
        }
        // Confirming the region dialog with its default wheel positions satisfies the region rule,
        // so the detail-address rules below are reached.
        click(a, R.id.addressAddRelativeLayout1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // The detail address must be 4 to 60 characters: "路1号" has 3, and 61 NUL characters
        // replaced by "路" gives 61.
        for (String[] st : new String[][]{{"", "详细地址不能为空"}, {"路1号", "详细地址为4-60字符"}, {new String(new char[61]).replace('\0', '路'), "详细地址为4-60字符"}}) {
            ((EditText) a.findViewById(R.id.addressAddEdit1)).setText(st[0]);
            click(a, R.id.addressAddButton1);
            assertEquals(st[1], ShadowToast.getTextOfLatestToast());
        }
        // settle lets pending work finish; the stub still holds only the two seeded addresses and
        // the form is still open, so no invalid submit was saved.
        settle();
        assertEquals(2, StubServer.state().addresses.size());
        assertFalse(a.isFinishing());
    }
}
