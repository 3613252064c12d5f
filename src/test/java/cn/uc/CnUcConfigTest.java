package cn.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;

import org.junit.Test;

import cn.uc.gamesdk.config.JarConfigParser;
import cn.uc.gamesdk.d.security.SecurityUtil;

public class CnUcConfigTest {
    @Test
    public void loadConfigSkipsAnEmptyNameAndReportsAMissingFile() throws Exception {
        JarConfigParser parser = new JarConfigParser();
        parser.loadConfig("");
        assertNull(parser.getApiMap());
        try {
            parser.loadConfig(new File(System.getProperty("java.io.tmpdir"), "cnuc-missing.xml").getPath());
            fail();
        } catch (IOException e) {
            assertEquals("找不到XML文件或文件不可读", e.getMessage());
        }
    }

    @Test
    public void xorCodeRoundTripsEveryFourDigitGroup() {
        String encoded = SecurityUtil.xorEncode("okЖ", "k3y");
        assertEquals("000400881135", encoded);
        assertEquals("okЖ", SecurityUtil.xorDecode(encoded, "k3y"));
    }
}
