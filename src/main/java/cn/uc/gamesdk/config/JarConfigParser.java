/*
 * Decrypts an XML file through SecurityUtil and walks it with a pull parser to fill three results.
 * The project element sets minSpace and the shared project name, jarApi elements build a
 * Commands-to-string map, and entry elements build an ordered name-to-JarEntry map. loadConfig
 * must run before the getters; until then getApiMap and getEntries return null.
 */
package cn.uc.gamesdk.config;

import cn.uc.gamesdk.app.AppInfo;
import cn.uc.gamesdk.iface.Commands;
import cn.uc.gamesdk.util.StreamUtils;
import cn.uc.gamesdk.util.StringUtils;
import cn.uc.gamesdk.d.security.SecurityUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class JarConfigParser {
	private static final String TAG = "JarEntryParser";

	private static final String TAG_PROJECT = "project";
	private static final String ATTR_PROJECT_NAME = "";
	private static final String ATTR_MINSPACE = "minspace";

	/**
	 * A jarApi element's name attribute must resolve through Commands.getCommand, and its entry
	 * attribute becomes the mapped value.
	 */
	private static final String TAG_JAR_API = "jarApi";
	private static final String ATTR_NAME = "name";

	private static final String TAG_ENTRY = "entry";
	private static final String ATTR_ENTRY = "entry";
	private static final String ATTR_ENTRY_NAME = "name";
	private static final String ATTR_ENTRY_CLASS = "entryclass";
	private static final String ATTR_ENTRY_JAR = "entryjar";

	/**
	 * Reads all bytes and passes them to the secondary-key decryption, which needs at least 10
	 * bytes. A missing file is rethrown as IOException with a readable message; other read errors
	 * are rethrown with an empty one.
	 */
	private String readFileContent(String filePath) throws IOException {
		InputStream in = null;
		try {
			in = new FileInputStream(new File(filePath));
			byte[] bytes = StreamUtils.readBytes(in);
			return SecurityUtil.decryptWithSecondaryKey(bytes);
		} catch (FileNotFoundException e) {
			throw new IOException("找不到XML文件或文件不可读");
		} catch (IOException e) {
			throw new IOException("");
		} finally {
			if (in != null) {
				in.close();
			}
		}

	}

	private HashMap<Commands, String> apiMap;
	private LinkedHashMap<String, JarEntry> entries;
	private int minSpace = 2;

	public int getMinSpace() {
		return minSpace;
	}

	/**
	 * 配置文件解析
	 * 
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	public void loadConfig(String file) throws IOException,
			XmlPullParserException {
		// An empty path returns before the maps are rebuilt, so they keep whatever the last load
		// left, or stay null.
		if (StringUtils.isEmpty(file)) {
			return;
		}
		apiMap = new HashMap<Commands, String>();
		entries = new LinkedHashMap<String, JarConfigParser.JarEntry>();
		String content = readFileContent(file);
		if (content == null) {
			return;
		}

		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setValidating(false);

			XmlPullParser parser = factory.newPullParser();
			parser.setInput(new StringReader(content));

			// Starting at -1 sends the first pass to default, so the switch only sees events
			// returned by parser.next().
			int eventType = -1;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String tagName = parser.getName();
					if (TAG_PROJECT.equals(tagName)) {
						String pName = parser.getAttributeValue(null,
								ATTR_PROJECT_NAME);
						String minSpaceValue = parser.getAttributeValue(null,
								ATTR_MINSPACE);
						if (minSpaceValue != null) {
							// A non-numeric minspace throws NumberFormatException, which the
							// catches below do not intercept.
							this.minSpace = Integer.parseInt(minSpaceValue);
						}
						// This is a static field, so it is shared by every instance and read back
						// by getProjectName.
						AppInfo.projectName=pName;
					} else if (TAG_JAR_API.equals(tagName)) {
						String apiName = parser
								.getAttributeValue(null, ATTR_NAME);
						String apiEntry = parser.getAttributeValue(null,
								ATTR_ENTRY);
						if (Commands.getCommand(apiName) != null) {
							apiMap.put(Commands.getCommand(apiName), apiEntry);
						} else {
							throw new XmlPullParserException("找不到配置文件定义的接口,配置文件错误");
						}
					} else if (TAG_ENTRY.equals(tagName)) {
						JarEntry jarEntry = new JarEntry();
						String name = parser.getAttributeValue(null,
								ATTR_ENTRY_NAME);
						String entryClass = parser.getAttributeValue(null,
								ATTR_ENTRY_CLASS);
						String entryJar = parser.getAttributeValue(null,
								ATTR_ENTRY_JAR);
						jarEntry.entryClass = entryClass;
						jarEntry.entryJar = entryJar;
						// A repeated name replaces the stored JarEntry but keeps its first
						// position in iteration order; missing attributes leave null fields or a
						// null key.
						entries.put(name, jarEntry);
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				default:
					break;
				}
				eventType = parser.next();
			}

		} catch (IOException e) {
			throw new IOException("");
		} catch (XmlPullParserException e) {
			throw new XmlPullParserException("");
		}

	}

	/**
	 * Returns the live map, so changes made by a caller alter this parser's state.
	 */
	public HashMap<Commands, String> getApiMap() {
		return this.apiMap;
	}

	public LinkedHashMap<String, JarEntry> getEntries() {
		return this.entries;
	}

	public String getProjectName() {
		return AppInfo.projectName;
	}

	/**
	 * Non-static inner class, so each JarEntry holds a reference to the parser that created it.
	 */
	public class JarEntry {
		public String entryClass;
		public String entryJar;
	}

}
