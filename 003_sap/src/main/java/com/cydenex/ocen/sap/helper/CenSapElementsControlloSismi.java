/*
 * Reads element records (id, functional name, element type, coordinates, typology and portal)
 * through the GCQS query system and returns them as a Vector of CenSapElementsData. Both public
 * methods follow the same steps and differ only in the method and result-set names they pass. Each
 * builds a query system from the session's user, profile, language and country, runs it on the
 * batch object's connection, then maps each row. Rows without latitude or longitude are traced and
 * dropped. Query-system and SQL failures become a CenBusinessRuleException with code -100 and a
 * message looked up in the batch object's resource bundle.
 */
package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.sap.domain.CenSapBatchSessionObject;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.Session;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CenSapElementsControlloSismi
{
	
	/**
	 * Method name handed to the GcqsQuerySystem constructor; _QUERY_NAME names the result set read
	 * back after execute.
	 */
	private static final String _METHOD_NAME       = "CENSAP_ELEMENTS_CONTROLLO_SISMI_METHOD";  
	private static final String _QUERY_NAME         = "CENSAP_ELEMENTS_CONTROLLO_SISMI_QUERY";  
	
	/**
	 * Same method and result-set pairing as above, used only by getElementsDepth.
	 */
	private static final String _METHOD_NAME_DEPTH  = "CENSAP_ELEMENTS_CONTROLLO_SISMI_DEPTH_METHOD";  
	private static final String _QUERY_NAME_DEPTH    = "CENSAP_ELEMENTS_CONTROLLO_SISMI_DEPTH_QUERY";  
	
	/**
	 * Each key is used both as the exception key and to look up the localized message in the batch
	 * object's bundle.
	 */
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
    private static final String _KEY_QUERY_SYSTEM_ERROR = "ErrorWhileOperatingQuerySystem";

    /**
     * Returns, in result-set order, each row of _QUERY_NAME that has both coordinates, or an empty
     * Vector when no row qualifies. The connection stays open for its owner; this method closes
     * only the result set and the statements.
     */
    public static Vector getElements(CenSapBatchSessionObject object) throws CenBusinessRuleException
    {
        Vector result = null;
        Vector vArguments = null;
        Vector vArg = null;
        CenSapElementsData aux = null;
        GcqsQuerySystem querySystem = null;
        ResultSet rset = null;
        Session session = null;
        CenSapResourceBundle errorBundle = null;

        try
        {
            result = new Vector();
            vArguments = new Vector();
            vArg = new Vector();
            // The outer Vector holds one empty inner argument list, so the method runs with no
            // parameters.
            vArguments.add(vArg);

            // The bundle is read before the query is built so the catch blocks below can localize
            // their message.
            errorBundle = (CenSapResourceBundle)object.getResourceBundle();
            session = object.getSession();
            querySystem = new GcqsQuerySystem(_METHOD_NAME, vArguments, session.getUser().getId(),
                                              session.getUser().getName(), session.getProfile().getId(),
                                              session.getLanguage().getLanguageCode(), session.getCountry().getCountryCode());
            querySystem.setConnection(object.getConnection());
            querySystem.execute();

            rset = querySystem.getResultSet(_QUERY_NAME);

            while(rset.next())
            {
                aux = new CenSapElementsData();
                aux.setIdElemento(rset.getInt("id_secuencial_elementos"));
                aux.setNombreElemento(rset.getString("nom_funcional"));
                aux.setTipoElemento(rset.getString("des_tipo_elem"));
                String lat = rset.getString("latitud");
                String lon = rset.getString("longitud");
                // Both coordinates are required. A row missing either is traced by name and
                // skipped, so the Vector can hold fewer entries than the result set has rows.
                if (lat==null | lon==null)
                {
                	Log.getInstance().trace("The element "+rset.getString("nom_funcional")+" is incomplete fields the latitude and/or longitude");
                	continue;
                }
                // Decimal commas become points so that Double.parseDouble accepts the text; for
                // example "41,9028" parses as 41.9028.
                lat = lat.replaceAll(",", ".");
                lon = lon.replaceAll(",", ".");
                aux.setLatitud(Double.parseDouble(lat));
                aux.setLongitud(Double.parseDouble(lon));
                String tipologia = rset.getString("tipologia");
                String tipologiaCaracLarga = rset.getString("tipologia_carac_larga");
                // When tipologia is null, tipologia_carac_larga is used instead. The value then
                // maps as follows: null gives 0, a match with CenSapSismiDataHelper.getTypeLarge()
                // gives 1, a match with getTypeRegional() gives 2, and any other value gives 0.
                if (tipologia==null)
                {
                	tipologia = tipologiaCaracLarga;
                }
                if (tipologia==null)
                {
                	aux.setTipologia(0);
                }
                else if (tipologia.equals(CenSapSismiDataHelper.getTypeLarge()))
                {
                	aux.setTipologia(1);
                }
                else if (tipologia.equals(CenSapSismiDataHelper.getTypeRegional()))
                {
                	aux.setTipologia(2);
                }
                else
                {
                	aux.setTipologia(0);
                }
                String portal = rset.getString("portal");
                // The portal is set only for a non-null column, so otherwise the object keeps its
                // own default.
                if (portal!=null)
                {
                	aux.setPortal(portal);
                }
                
                result.add(aux);
            }
        }
        catch(GcqsQuerySystemException x)
        {
            throw new CenBusinessRuleException(-100, _KEY_QUERY_SYSTEM_ERROR, errorBundle.getString(_KEY_QUERY_SYSTEM_ERROR), Exception_helper.getStackTrace(x));
        }
        catch(SQLException x)
        {
            throw new CenBusinessRuleException(-100, _KEY_DATABASE_ERROR, errorBundle.getString(_KEY_DATABASE_ERROR), Exception_helper.getStackTrace(x));
        }
        finally
        {
            try
            {
                // The result set is closed before its statements are. An SQLException raised while
                // closing is also reported as code -100.
                if (rset != null)
                {
                    rset.close();
                }
                if (querySystem != null)
                {
                    querySystem.closeStatements();
                }
            }
            catch(SQLException x)
            {
                throw new CenBusinessRuleException(-100, _KEY_DATABASE_ERROR, errorBundle.getString(_KEY_DATABASE_ERROR), Exception_helper.getStackTrace(x));
            }
        }

        return result;
    }


    /**
     * Applies the same row mapping as getElements, but runs the depth method and reads the depth
     * result set. A change to column handling should be made in both loops.
     */
    public static Vector getElementsDepth(CenSapBatchSessionObject object) throws CenBusinessRuleException
    {
        Vector result = null;
        Vector vArguments = null;
        Vector vArg = null;
        CenSapElementsData aux = null;
        GcqsQuerySystem querySystem = null;
        ResultSet rset = null;
        Session session = null;
        CenSapResourceBundle errorBundle = null;

        errorBundle = null;
        
        try
        {
            result = new Vector();
            vArguments = new Vector();
            vArg = new Vector();
            vArguments.add(vArg);

            errorBundle = (CenSapResourceBundle)object.getResourceBundle();
            session = object.getSession();
            querySystem = new GcqsQuerySystem(_METHOD_NAME_DEPTH, vArguments, session.getUser().getId(),
                                              session.getUser().getName(), session.getProfile().getId(),
                                              session.getLanguage().getLanguageCode(), session.getCountry().getCountryCode());
            querySystem.setConnection(object.getConnection());
            querySystem.execute();

            rset = querySystem.getResultSet(_QUERY_NAME_DEPTH);

            while(rset.next())
            {
                aux = new CenSapElementsData();
                aux.setIdElemento(rset.getInt("id_secuencial_elementos"));
                aux.setNombreElemento(rset.getString("nom_funcional"));
                aux.setTipoElemento(rset.getString("des_tipo_elem"));
                String lat = rset.getString("latitud");
                String lon = rset.getString("longitud");
                // The same coordinate rule as in getElements applies here: a row missing either
                // value is traced and left out.
                if (lat==null | lon==null)
                {
                	Log.getInstance().trace("The element "+rset.getString("nom_funcional")+" is incomplete fields the latitude and/or longitude");
                	continue;
                }
                lat = lat.replaceAll(",", ".");
                lon = lon.replaceAll(",", ".");
                aux.setLatitud(Double.parseDouble(lat));
                aux.setLongitud(Double.parseDouble(lon));
                // The typology fallback and its 0/1/2 mapping repeat getElements exactly.
                String tipologia = rset.getString("tipologia");
                String tipologiaCaracLarga = rset.getString("tipologia_carac_larga");
                if (tipologia==null)
                {
                	tipologia = tipologiaCaracLarga;
                }
                if (tipologia==null)
                {
                	aux.setTipologia(0);
                }
                else if (tipologia.equals(CenSapSismiDataHelper.getTypeLarge()))
                {
                	aux.setTipologia(1);
                }
                else if (tipologia.equals(CenSapSismiDataHelper.getTypeRegional()))
                {
                	aux.setTipologia(2);
                }
                else
                {
                	aux.setTipologia(0);
                }
                String portal = rset.getString("portal");
                if (portal!=null)
                {
                	aux.setPortal(portal);
                }
                
                result.add(aux);
            }
        }
        catch(GcqsQuerySystemException x)
        {
            throw new CenBusinessRuleException(-100, _KEY_QUERY_SYSTEM_ERROR, errorBundle.getString(_KEY_QUERY_SYSTEM_ERROR), Exception_helper.getStackTrace(x));
        }
        catch(SQLException x)
        {
            throw new CenBusinessRuleException(-100, _KEY_DATABASE_ERROR, errorBundle.getString(_KEY_DATABASE_ERROR), Exception_helper.getStackTrace(x));
        }
        finally
        {
            try
            {
                if (rset != null)
                {
                    rset.close();
                }
                if (querySystem != null)
                {
                    querySystem.closeStatements();
                }
            }
            catch(SQLException x)
            {
                throw new CenBusinessRuleException(-100, _KEY_DATABASE_ERROR, errorBundle.getString(_KEY_DATABASE_ERROR), Exception_helper.getStackTrace(x));
            }
        }

        // Rows come back in result-set order; this method does no sorting or distance calculation.
        return result;
    }
	
}
