/*
 * Screen for entering a new delivery address: name, phone, region and street address. It can also
 * fill the name and phone from a picked contact. The contact click asks for READ_CONTACTS, then
 * has the presenter open a contact picker with request code 640. The area click opens a
 * province/city/area picker. The submit click passes the four field texts to AddressAddPresenter,
 * which validates them and calls back addAddressSuccess or addAddressFail. onActivityResult reads
 * the picked contact and its first phone number into the fields.
 */
package com.garvonix.qlbuy.func.address;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.SelectLocationPopupWindow;
import com.garvonix.qlbuy.widget.TitleBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * 新增地址页面
 */
public class AddressAddActivity extends BaseActivity<AddressAddPresenter> implements AddressAddContract.IView
{

    @Bind(R.id.act_address_add_name)
    EditText mName;
    @Bind(R.id.act_address_add_phone)
    EditText mPhone;
    @Bind(R.id.act_address_add_contact)
    LinearLayout mContact;
    @Bind(R.id.act_address_add_area)
    TextView mArea;
    @Bind(R.id.act_address_add_address)
    EditText mAddress;
    @Bind(R.id.act_address_add_submit)
    Button mSubmit;
    @Bind(R.id.act_address_add_title_bar)
    TitleBar mTitleBar;

    private SelectLocationPopupWindow mLocationPopupWindow;

    /**
     * Set to true when a picked contact has a non-empty display name.
     */
    private boolean isFromContact;
    /**
     * Display name of the most recently picked contact.
     */
    private String contactName;

    @Override
    protected void initView()
    {
        // The presenter gets this activity as its view, so its results come back to
        // addAddressSuccess and addAddressFail.
        mPresenter = new AddressAddPresenter(this);
        // The back click closes the screen; the right and left clicks do nothing.
        mTitleBar.setShowBackTitleClickCallback("新增地址", false, null,
                new TitleBar.TitleClickCallback()
                {
                    @Override
                    public void onRightClick()
                    {
                    }

                    @Override
                    public void onLeftClick()
                    {
                    }

                    @Override
                    public void onBackClick()
                    {
                        finish();
                    }
                });
    }

    @Override
    protected void initData()
    {
    }

    @OnClick({R.id.act_address_add_contact, R.id.act_address_add_area, R.id.act_address_add_submit})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.act_address_add_contact:
                // The permission result arrives as a Boolean. Only a grant opens the picker; a
                // refusal shows a toast.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.READ_CONTACTS).subscribe(new Action1<Boolean>()
                {
                    @Override
                    public void call(Boolean aBoolean)
                    {
                        if (aBoolean)
                        {
                            //获取通讯录list
                            mPresenter.getContact(AddressAddActivity.this);
                        } else
                        {
                            ToastUtil.showShort("无法获取通讯录权限");
                        }
                    }
                });

                break;
            case R.id.act_address_add_area:
                // The popup is built on the first area click and reused after that, keeping the
                // same listener.
                if (mLocationPopupWindow == null)
                {
                    mLocationPopupWindow = new SelectLocationPopupWindow(this, new SelectLocationPopupWindow.OnPickerSelectedListener()
                    {
                        @Override
                        public void onPickerSelected(String province, String city, String area)
                        {
                            // Joins the three parts with single spaces, so the field reads like
                            // "Guangdong Shenzhen Nanshan". This text is later sent as the
                            // location.
                            mArea.setText(province + " " + city + " " + area);
                        }
                    });
                }
                mLocationPopupWindow.showAtBootom(mArea);
                break;
            case R.id.act_address_add_submit:
                // Arguments follow the presenter's order: phone, street address, name, region. The
                // presenter rejects any empty value, including an area that was never picked.
                mPresenter.addAddress(mPhone.getText().toString(), mAddress.getText().toString(), mName.getText().toString(), mArea.getText().toString());
                break;
        }
    }

    @Override
    protected int getContentView()
    {
        return R.layout.act_address_add;
    }

    @Override
    public void addAddressSuccess(BaseRequestBean baseRequestBean)
    {
        ToastUtil.showShort(baseRequestBean.getMessage());
        finish();
    }

    @Override
    public void addAddressFail(String msg)
    {
        ToastUtil.showShort(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // 640 matches the code used by AddressAddPresenter.getContact. resultCode is not checked,
        // so a cancelled pick with null data throws inside the outer try and is caught there.
        switch (requestCode)
        {
            case 640:
                try
                {
                    Uri uriRet = data.getData();
                    if (uriRet != null)
                    {
                        try
                        {

                            // managedQuery ties the cursor to the activity's lifecycle. Its first
                            // row is the picked contact.
                            Cursor c = managedQuery(uriRet, null, null, null, null);
                            c.moveToFirst();
                            String strReturnName = c
                                    .getString(c
                                            .getColumnIndexOrThrow(ContactsContract.Data.DISPLAY_NAME));
                            if (!StringUtil.isNull(strReturnName))
                                isFromContact = true;

                            contactName = strReturnName;
                            // The contact's _ID selects that contact's rows in the phone data
                            // table.
                            int contactId = c.getInt(c.getColumnIndex(ContactsContract.Contacts._ID));
                            Cursor phones = getContentResolver()
                                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                            null,
                                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                                    + " = " + contactId,
                                            null,
                                            null);
                            StringBuffer sb = new StringBuffer();
                            // Runs at most once, because the body always ends in break. Only the
                            // first phone row is used, and a contact with no numbers leaves both
                            // fields unchanged.
                            while (phones.getCount() > 0)
                            {
                                phones.moveToFirst();
                                int phoneType = phones
                                        .getInt(phones
                                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                                String phoneNum = phones
                                        .getString(phones
                                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                int phoneTypeLabel = ContactsContract.CommonDataKinds.Phone
                                        .getTypeLabelResource(phoneType);
                                sb.append(getString(phoneTypeLabel) + ": " + phoneNum + "\n");
                                // Strips "+86" and every hyphen, so "+86138-0000-0000" becomes
                                // "13800000000". Spaces are kept, which can leave the number
                                // longer than the presenter's 11-character check allows.
                                if (phoneNum.contains("+86"))
                                {
                                    phoneNum = phoneNum.replace("+86", "");
                                }
                                if (phoneNum.contains("-"))
                                {
                                    phoneNum = phoneNum.replace("-", "");
                                }

                                mName.setText(contactName);
                                mPhone.setText(phoneNum);
                                // Puts the text cursor after the inserted number.
                                mPhone.setSelection(mPhone.getText().length());
                                break;
                            }
                            phones.close();
                            if (sb.length() == 0)
                                sb.append("no Phone number found");
                        } catch (Exception e)
                        {
                            // Any failure while reading the contact is shown to the user as the
                            // exception text.
                            ToastUtil.showShort(e.toString());
                            e.printStackTrace();
                        }

                    }


                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
        }
        // Runs for every request code, so results for other codes still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
