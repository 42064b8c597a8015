package com.cydenex.ocen.util;

import isf.util.PropertiesLoader;
import isf.util.ResourceFileNotFound;
import isf.util.log.Log;

import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Clase para manejar las propiedades de OCEN
 */
public class CenFilePropertiesHelper
{
    //Nombres de las constantes para cada modulo
    public final static String PROP_BDI     = "ocen.bdi.general.properties";
    public final static String PROP_SAP     = "ocen.sap.general.properties";
    public final static String PROP_OPE     = "ocen.operacion.general.properties";
    public final static String PROP_CMB     = "ocen.combustible.general.properties";
    public final static String PROP_MTO     = "ocen.mantenimiento.general.properties";
    public final static String PROP_MAM     = "ocen.medioambiente.general.properties";
    public final static String PROP_SHP     = "ocen.shp.general.properties";
    public final static String PROP_LAB     = "ocen.lab.general.properties";
    public final static String PROP_EMI     = "ocen.emi.general.properties";
    public final static String PROP_CENCOR  = "ocen.cencor.general.properties";

    //Llaves
    public final static String PROFILE_NAME = "dbProfileName";
    /**
     * Key names looked up inside a module file. They are not file names.
     */
    public final static String LANGUAGE     = "languageCode";
    public final static String COUNTRY      = "countryCode";
    public final static String LOGIN        = "loginName";

    /**
     * Used both as the error code text and as the lookup key in the caller's error bundle.
     */
    private final static String CEN_ERR_PROFILENAME_NOT_FOUND = "ErrorProfileNameNotFound";

   /**
    * Metodo generico para acceder a un recurso de propiedades
    * 
    * @param fileProperties
    * @param propertyName
    * @return
    * @throws CenBusinessRuleException
    */
    public static String getProperty(String fileProperties, String propertyName) throws  CenBusinessRuleException 
    {
        Properties propiedades = PropertiesLoader.getInstance().getProperties(fileProperties);
        String property = propiedades.getProperty(propertyName);

        // Only an absent key fails. A key present with an empty value returns "".
        if (property == null) 
        {
            // Uses the same -100 code as a missing profile name, so the code alone does not tell
            // the two failures apart.
            throw new CenBusinessRuleException(-100, "Property not found", "Property not found");
        }

        return property;
    }

   /**
    * Metodo generico para acceder a un recurso de propiedades.
    * No tira exception.
    * 
    * @param fileProperties
    * @param propertyName
    * @return
    */
    public static String getPropertyWithoutException(String fileProperties, String propertyName) 
    {
        Properties propiedades = null;
        String property = null;

        // Returns null both when the file cannot be loaded and when the key is absent, and callers
        // cannot tell which happened.
        try
        {
            propiedades = PropertiesLoader.getInstance().getProperties(fileProperties);
            property = propiedades.getProperty(propertyName);
        }
        catch(ResourceFileNotFound e)
        {
            // A missing file is only logged as a warning and is not rethrown.
            Log.getInstance().warning(e.toString());
        }

        return property;
    }
   /**
    * Metodo para obtener el valor de alguna llave del recurso properties para el modulo BDI
    * 
    * @param propertyName  
    * @return  Valor de la propiedad
    * @throws CenBusinessRuleException
    */
    public static String getPropertyBDI( String propertyName ) throws  CenBusinessRuleException 
    {
        return getProperty(PROP_BDI, propertyName);
    }

   /**
    * Metodo para obtener el idioma para el modulo BDI
    * 
    * @return  Idioma
    * @throws CenBusinessRuleException
    */
    public static String getLanguageBDI() throws CenBusinessRuleException 
    {
        return getProperty(PROP_BDI, LANGUAGE);
    }

   /**
    * Metodo para obtener el pais para el modulo BDI
    * 
    * @return  Pais
    * @throws CenBusinessRuleException
    */
    public static String getCountryBDI() throws CenBusinessRuleException 
    {
        return getProperty(PROP_BDI, COUNTRY);
    }

   /**
    * Metodo para obtener el usuario de la aplicacion
    * 
    * @return  login del usuario
    * @throws CenBusinessRuleException
    */
    public static String getUserBDI() throws CenBusinessRuleException 
    {
        return getProperty(PROP_BDI, LOGIN);
    }

   /**
    * Metodo para obtener el nombre de perfil de una aplicacion
    * 
    * @return  nombre del perfil
    * @throws CenBusinessRuleException
    */
    public static String getProfileName(String fileProperties, ResourceBundle errorBundle) throws CenBusinessRuleException 
    {
        Properties propiedades = PropertiesLoader.getInstance().getProperties(fileProperties);

        // Every module file is expected to define dbProfileName. The module methods below differ
        // only in which file they pass.
        String profileName = propiedades.getProperty(PROFILE_NAME);

        if (profileName == null) 
        {
	    	// With no bundle, the message is the bare key, so the code and the text of the
	    	// exception are the same string.
	    	String szMessage = CEN_ERR_PROFILENAME_NOT_FOUND;
	
	    	// ResourceBundle.getString throws MissingResourceException when the bundle lacks this
	    	// key, and that exception replaces the business exception below.
	    	if (errorBundle != null)
	    		szMessage = errorBundle.getString(CEN_ERR_PROFILENAME_NOT_FOUND);

            throw new CenBusinessRuleException(-100, CEN_ERR_PROFILENAME_NOT_FOUND, szMessage);
        }

        return profileName;
    }

   /**
    * Metodo para obtener el nombre de perfil de BDI
    * 
    * @return  nombre del perfil
    * @throws CenBusinessRuleException
    */
    public static String getProfileNameBDI(ResourceBundle errorBundle) throws CenBusinessRuleException 
    {
        return getProfileName(PROP_BDI, errorBundle);
    }

   /**
    * Metodo para obtener el nombre de perfil de SAP
    * 
    * @return  nombre del perfil
    * @throws CenBusinessRuleException
    */
    public static String getProfileNameSAP(ResourceBundle errorBundle) throws CenBusinessRuleException 
    {
        return getProfileName(PROP_SAP, errorBundle);
    }

   /**
    * Metodo para obtener el nombre de perfil de MAM
    * 
    * @return  nombre del perfil
    * @throws CenBusinessRuleException
    */
    public static String getProfileNameMAM(ResourceBundle errorBundle) throws CenBusinessRuleException 
    {
        return getProfileName(PROP_MAM, errorBundle);
    }

   /**
    * Metodo para obtener el nombre de perfil de LAB
    * 
    * @return  nombre del perfil
    * @throws CenBusinessRuleException
    */
    public static String getProfileNameLAB(ResourceBundle errorBundle) throws CenBusinessRuleException 
    {
        return getProfileName(PROP_LAB, errorBundle);
    }

   /**
    * Metodo para obtener el nombre de perfil de OPE
    * 
    * @return  nombre del perfil
    * @throws CenBusinessRuleException
    */
    public static String getProfileNameOPE(ResourceBundle errorBundle) throws CenBusinessRuleException 
    {
        return getProfileName(PROP_OPE, errorBundle);
    }

   /**
    * Metodo para obtener el nombre de perfil de CMB
    * 
    * @return  nombre del perfil
    * @throws CenBusinessRuleException
    */
    public static String getProfileNameCMB(ResourceBundle errorBundle) throws CenBusinessRuleException 
    {
        return getProfileName(PROP_CMB, errorBundle);
    }

   /**
    * Metodo para obtener el nombre de perfil de MTO
    * 
    * @return  nombre del perfil
    * @throws CenBusinessRuleException
    */
    public static String getProfileNameMTO(ResourceBundle errorBundle) throws CenBusinessRuleException 
    {
        return getProfileName(PROP_MTO, errorBundle);
    }

   /**
    * Metodo para obtener el nombre de perfil de SHP
    * 
    * @return  nombre del perfil
    * @throws CenBusinessRuleException
    */
    public static String getProfileNameSHP(ResourceBundle errorBundle) throws CenBusinessRuleException 
    {
        return getProfileName(PROP_SHP, errorBundle);
    }

   /**
    * Metodo para obtener el nombre de perfil de EMI
    * 
    * @return  nombre del perfil
    * @throws CenBusinessRuleException
    */
    public static String getProfileNameEMI(ResourceBundle errorBundle) throws CenBusinessRuleException 
    {
        return getProfileName(PROP_EMI, errorBundle);
    }

   /**
    * Metodo para obtener el nombre de perfil de CEN
    * 
    * @return  nombre del perfil
    * @throws CenBusinessRuleException
    */
    public static String getProfileNameCEN(ResourceBundle errorBundle) throws CenBusinessRuleException 
    {
        return getProfileName(PROP_CENCOR, errorBundle);
    }

   /**
    * Metodo para obtener el nombre de perfil de una aplicacion dado el modulo
    * 
    * @return  nombre del perfil
    * @throws CenBusinessRuleException
    */
    public static String getProfileNameByModule(String module, ResourceBundle errorBundle) throws CenBusinessRuleException 
    {
        Log logInstance = null;

        // Module codes are compared case-sensitively, so "bdi" matches no branch and falls through
        // to the built name "ocen." + "bdi" + ".general.properties", which happens to equal
        // PROP_BDI.
        try
        {
            // Taken before any lookup so the catch block always has a logger to write to.
            logInstance = Log.getInstance();

            // A null or empty module is treated as BDI, and is tested first so the later equals
            // calls never see null.
            if(module == null || "".equals(module))
            {
                return getProfileName(PROP_BDI, errorBundle);
            }
            else if(module.equals("BDI") || module.equals("ADM") || module.equals("AYO") || module.equals("DOC"))
            {
                // ADM, AYO and DOC have no files of their own and share the BDI profile.
                return getProfileName(PROP_BDI, errorBundle);
            }
            else if(module.equals("SAP") || module.equals("CHE"))
            {
                // CHE shares the SAP profile.
                return getProfileName(PROP_SAP, errorBundle);
            }
            else if(module.equals("MAM"))
            {
                return getProfileName(PROP_MAM, errorBundle);
            }
            else if(module.equals("OPE"))
            {
                return getProfileName(PROP_OPE, errorBundle);
            }
            else if(module.equals("CMB"))
            {
                return getProfileName(PROP_CMB, errorBundle);
            }
            else if(module.equals("MAN"))
            {
                // The module code MAN maps to PROP_MTO. Without this branch the fallback would
                // build ocen.man.general.properties instead.
                return getProfileName(PROP_MTO, errorBundle);
            }
            else if(module.equals("SHP"))
            {
                return getProfileName(PROP_SHP, errorBundle);
            }
            else if(module.equals("LAB"))
            {
                return getProfileName(PROP_LAB, errorBundle);
            }
            else if(module.equals("EMI"))
            {
                return getProfileName(PROP_EMI, errorBundle);
            }
            else if(module.equals("CEN"))
            {
                return getProfileName(PROP_CENCOR, errorBundle);
            }
            else
            {
                // Si no hubo match con los defaults, definimos el nombre del arhcivo propertie
                return getProfileName("ocen." + module.toLowerCase() +".general.properties", errorBundle);
            }
        }
        catch(CenBusinessRuleException e)
        {
            // A missing profile name in any module file is logged and replaced by the BDI profile,
            // so callers get BDI's profile rather than an error.
            logInstance.error(Exception_helper.getStackTrace(e));
            // This retry is outside the try, so if BDI also lacks the key, that exception reaches
            // the caller.
            return getProfileName(PROP_BDI, errorBundle);
        }
    }
}
