package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.servlets.BusinessRuleException;
import isf.util.PropertiesLoader;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Appends lines to log files whose folder and base name come from
 * ocen.operacion.processBG.properties. All callers share the single instance from getInstance.
 */
public class CenOpeIndispLog {
	
	// Private properties
	private static Object _objCreationCriticalRegion = new Object();
	private final String	_szBundleClassName		= "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    private final int ERR_ROOT_LOG_NOT_FOUND 		= 1;
    private final int ERR_NAME_LOG_NOT_FOUND 		= 2;

    private static ResourceBundle errorBundle = null;
    
	// Flag to know if it's the first run
    private boolean booInicio = true;
    
	// Root log path
    private String sRootLogFile; // Load from the properties file : root_log_indisp
    
    // log file name
    public String sNameFile; // Load from the properties file : file_log_indisp
    
	// Only one instance
    private static CenOpeIndispLog logObject;
    
    // private constructor
    private CenOpeIndispLog ()
    {
    }
    
	/**
	 * initialize the properties related with the log files
	 */
    private int loadPropertiesIni()
    {
        Properties prop = PropertiesLoader.getInstance().getProperties("ocen.operacion.processBG.properties");
    	String sAuxP;
		sAuxP = prop.getProperty("root_log_indisp");
		if (sAuxP != null)
		{
			sRootLogFile = sAuxP;
			// The separator is appended here so writeSentence can simply concatenate. For example,
			// "logs" + "/" + "indisp" + "." + "1" gives "logs/indisp.1".
			sRootLogFile += System.getProperty("file.separator");
		}
		else
			return ERR_ROOT_LOG_NOT_FOUND;

		sAuxP = prop.getProperty("file_log_indisp");
		if (sAuxP != null)
		{
			sNameFile = sAuxP;
		}
		else
			return ERR_NAME_LOG_NOT_FOUND;

    	return 0;
    }

	/**
	 * Getinstance to generate only one instance of the class
	 * @return one instance of the class.
	 */
	public static CenOpeIndispLog getInstance()
	{
		if (logObject == null) {
	  		synchronized (_objCreationCriticalRegion) {
				logObject = new CenOpeIndispLog();
	  		}
	    }
	    return logObject;
  	}

	/**
	 * Appends the sentence as a new line to the log file with the given suffix
	 * @return true once the sentence has been written
	 */
	public boolean writeSentence(String sSentence, String sSufix, ResourceBundle errorBundle)
    								throws BusinessRuleException, IOException
	{
		int iRes=0;
		// One lock covers both the first property load and the file writes, so lines from
		// concurrent callers do not interleave.
		synchronized (_objCreationCriticalRegion) {
			if (sSentence == null || sSufix == null || errorBundle == null ||
				sSentence.compareTo("") == 0 || sSufix.compareTo("") == 0)
			{
		        // A null or empty sentence or suffix is rejected with code -100. errorBundle must
		        // be a CenOpeResourceBundle for the message lookup.
		        throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingInvalidParameter"),-100);
			}
			else
			{
				// booInicio becomes false only after a successful load, so a failed load is
				// retried on the next call.
				if (booInicio)
				{
					iRes = loadPropertiesIni();
					if (iRes != 0)
					{
						switch(iRes){
							case ERR_ROOT_LOG_NOT_FOUND:
								throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("LogRootIndispNotFound"),-100);
							case ERR_NAME_LOG_NOT_FOUND:
								throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("NameFileLogIndispNotFound"),-100);
						}
					}
					else booInicio = false;
				}
  				// The true argument opens the file in append mode. The file is opened and closed
  				// on every call, so no handle is kept between calls.
  				BufferedWriter bwSalida = new BufferedWriter(new FileWriter(sRootLogFile + sNameFile + "." + sSufix, true));
  				bwSalida.write(sSentence);
  				bwSalida.newLine();
  				bwSalida.close();
			}
		}
		return true;
	}	
}
