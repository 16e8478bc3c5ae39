/*
 * Registers on a CrmServer the handlers for verification codes, company registration, login and
 * the employee's own settings; each one reads the request through Ctx and fails with a Fail
 * message. Codes are looked up in store.codes by phone number and removed once registration or a
 * phone change accepts one. Login checks the company, its closure and DeadLine, the employee, the
 * password and the phone binding, then writes the device fields onto the stored employee object,
 * which the later routes change in place. A wrong password answers ResValue 1 rather than failing.
 */
package crmserver;

import com.google.gson.*;
import crmserver.CrmServer.Ctx;
import crmserver.CrmServer.Fail;
import java.util.*;

/** Registration, login and the "my" tab: codes, company creation, passwords, phone, QR pay, closing the database. */
final class AuthRoutes {
    private AuthRoutes() {}

    static boolean phoneOk(String tel) { return tel != null && tel.matches("1\\d{10}"); }

    /** LoginEmployee as the app stores it ("Employee_KEY"). */
    static JsonObject loginEmployee(Store.Co co, JsonObject e, JsonObject loginIn) {
        JsonObject r = co.role(J.i(e, "ERPRoleLimitID"));
        return J.obj("ID", J.i(e, "ID"), "CompanyID", co.id(), "Name", J.s(e, "Name"), "ETypeID", J.s(e, "ETypeID"),
            "TelNumber", J.s(e, "TelNumber"), "Disabled", J.i(e, "Disabled") == 1, "IsAdmin", J.i(e, "IsAdmin") == 1, "IsDeleted", false,
            "Email", J.s(e, "Email"), "Introduction", J.s(e, "Introduction"), "PhoneExtension", J.s(e, "PhoneExtension"),
            "PhoneNum", J.s(e, "PhoneNum"), "Photo", J.s(e, "Photo"), "QQ", J.s(e, "QQ"),
            "PhoneModel", loginIn == null ? J.s(e, "PhoneModel") : J.s(loginIn, "PhoneModel"),
            "SystemEdition", loginIn == null ? J.s(e, "SystemEdition") : J.s(loginIn, "SystemEdition"),
            "ClientVersion", loginIn == null ? J.s(e, "ClientVersion") : J.s(loginIn, "ClientVersion"),
            "TelSnNumber", J.s(e, "TelSnNumber"),
            "GroupName", J.i(e, "IsAdmin") == 1 ? "管理员" : r == null ? "" : J.s(r, "RoleName"));
    }

    static boolean usesPassword(Store.Co co, JsonObject e) {
        return J.has(e, "UsePassword") ? J.i(e, "UsePassword") == 1 : J.i(co.info, "UsePassword") == 1;
    }

    static void register(CrmServer s) {
        s.on("VerificationService/CPPSendVerificationCode", c -> {
            String tel = c.s("Tel");
            if (!phoneOk(tel)) throw new Fail("请输入正确的手机号");
            s.newCode(tel);
            return J.obj();
        });

        s.on("VerificationService/CPPCompleteRegister", c -> {
            String tel = c.s("Tel"), code = c.s("Code"), name = c.s("CompanyName").trim();
            if (!phoneOk(tel)) throw new Fail("请输入正确的手机号");
            String sent = s.store.codes.get(tel);
            if (sent == null || !sent.equals(code)) throw new Fail("验证码错误");
            if (name.isEmpty()) throw new Fail("请输入公司名称");
            if (s.store.byName(name) != null) throw new Fail("该公司名称已被注册");
            s.store.codes.remove(tel);
            Store.Co co = s.store.register(name, tel, c.s("UserName").trim());
            return J.obj("DBName", co.db());
        });

        s.on("CPPService/LoginCPPAuthorization", c -> {
            Store.Co co = s.store.byName(c.s("CompanyName"));
            if (co == null) throw new Fail("公司名称不存在");
            if (co.closed()) throw new Fail("该账套已注销");
            String dead = J.s(co.info, "DeadLine");
            if (!dead.isEmpty() && J.today().compareTo(J.day(dead)) > 0) throw new Fail("账套已于" + J.day(dead) + "到期，请续费");
            JsonObject e = co.empByPhone(c.s("TelNumber"));
            if (e == null) throw new Fail("该手机号未注册");
            if (J.i(e, "Disabled") == 1) throw new Fail("该职员已被停用，请联系管理员");
            if (usesPassword(co, e) && !J.s(e, "Password").isEmpty() && !J.s(e, "Password").equals(c.s("Password")))
                return J.obj("ResValue", 1, "UsePassword", 1);
            String sn = c.s("TelSnNumber");
            if (!sn.isEmpty() && J.i(e, "IsBangding") == 1 && !J.s(e, "TelSnNumber").isEmpty() && !J.s(e, "TelSnNumber").equals(sn))
                throw new Fail("该账号已绑定其他手机，请联系管理员解除绑定");
            if (!sn.isEmpty()) { e.addProperty("TelSnNumber", sn); e.addProperty("IsBangding", 1); }
            for (String k : List.of("PhoneModel", "SystemEdition", "ClientVersion")) e.addProperty(k, c.s(k));
            return J.obj("DBName", co.db(), "DeadLine", J.s(co.info, "DeadLine"), "ETypeID", J.s(e, "ETypeID"), "Edition", 0,
                "IsTrial", J.b(co.info, "IsTrial"), "IsBuyOut", false, "IsEasyShop", false, "TRADEVERSION", 0,
                "MenuList", co.menus(e), "PersonalInfomation", loginEmployee(co, e, c.in),
                "UsePassword", usesPassword(co, e) ? 1 : 0, "ResValue", 0);
        });

        s.on("CPPService/CPPUpdateEmployeeInfo", c -> {
            JsonObject e = c.emp();
            if (c.has("Name") && !c.s("Name").isBlank()) e.addProperty("Name", c.s("Name"));
            for (String k : List.of("Email", "Introduction", "PhoneExtension", "PhoneNum", "QQ"))
                if (c.has(k)) e.addProperty(k, c.s(k));
            String key = c.s("Key"); // an unchanged avatar comes back as the address it was given
            if (!key.isEmpty()) e.addProperty("Photo", key.startsWith("http") ? key : c.srv.baseUrl() + "FileService/File/" + key);
            return J.obj("Employee", loginEmployee(c.co(), e, null));
        });

        s.on("VerificationService/UpdateEmployeeTelNumber", c -> {
            JsonObject e = c.emp();
            String tel = c.s("TelNumber");
            if (!phoneOk(tel)) throw new Fail("请输入正确的手机号");
            String sent = s.store.codes.get(tel);
            if (sent == null || !sent.equals(c.s("Code"))) throw new Fail("验证码错误");
            JsonObject other = c.co().empByPhone(tel);
            if (other != null && other != e) throw new Fail("该手机号已被其他职员使用");
            s.store.codes.remove(tel);
            e.addProperty("TelNumber", tel);
            return J.obj();
        });

        s.on("CPPService/CheckPCHasPassword", c -> J.obj("Obj", J.s(c.emp(), "Password").isEmpty() ? -1 : 0));

        s.on("CPPService/CheckPassword", c -> {
            JsonObject e = c.emp();
            String pw = c.s("Obj");
            if (pw.isEmpty()) return J.obj("Obj", -2);
            if (!pw.equals(J.s(e, "Password"))) return J.obj("Obj", -3);
            e.addProperty("UsePassword", 1);
            return J.obj("Obj", 0);
        });

        s.on("CPPService/CancelUsePassword", c -> {
            c.emp().addProperty("UsePassword", 0);
            return J.obj();
        });

        s.on("CPPService/ChangeEmpPassword", c -> {
            JsonObject e = c.emp();
            if (!J.s(e, "Password").equals(c.s("OldPassword"))) return J.obj("Obj", -5);
            if (c.s("Password").isEmpty()) return J.obj("Obj", -1);
            e.addProperty("Password", c.s("Password"));
            return J.obj("Obj", 0);
        });

        s.on("CPPService/QRPayAType", c -> {
            Store.Co co = c.co();
            List<JsonObject> l = new ArrayList<>();
            String chosen = J.s(co.info, "QRPayATypeID");
            for (JsonObject a : co.atypes) if (J.i(a, "Kind") == 0) { // the configured QR account comes first: the app selects the first row
                JsonObject v = J.obj("ATypeID", J.s(a, "ATypeID"), "AFullName", J.s(a, "AFullName"), "BusinessCode", J.s(a, "BusinessCode"));
                if (J.s(a, "ATypeID").equals(chosen)) l.add(0, v); else l.add(v);
            }
            JsonObject out = J.obj("IsOpen", J.i(co.info, "QRPayOpen"));
            return J.page(out, l, 0, 0);
        });

        s.on("CPPService/OpenQRPay", c -> {
            Store.Co co = c.co();
            if (!co.isAdmin(c.emp())) throw new Fail("只有管理员可以设置扫码支付");
            int open = c.i("IsOpen");
            JsonObject qa = J.o(c.in, "QRPayAType");
            if (open == 1) {
                if (qa == null || co.atype(J.s(qa, "ATypeID")) == null) throw new Fail("请选择收款账户");
                JsonObject a = co.atype(J.s(qa, "ATypeID"));
                if (!J.s(qa, "BusinessCode").isEmpty()) a.addProperty("BusinessCode", J.s(qa, "BusinessCode"));
                co.info.addProperty("QRPayATypeID", J.s(qa, "ATypeID"));
            }
            co.info.addProperty("QRPayOpen", open == 1 ? 1 : 0);
            return J.obj("Obj", open == 1 ? "已开通扫码支付" : "已关闭扫码支付");
        });

        s.on("CPPService/CloseDataBase", c -> {
            Store.Co co = c.co();
            if (!co.isAdmin(c.emp())) throw new Fail("只有管理员可以注销账套");
            co.info.addProperty("Closed", true);
            return J.obj("Obj", "账套已注销");
        });
    }
}
