/*
 * Writes parameter-info relation rows through CenopeRelaParamInfo objects on the connection
 * carried by the request header. A single insert copies one data object's number, code and flag,
 * then stamps the header user's id and the system date. A multiple insert repeats that for each id
 * string in the data's id vector. An update deletes every row of one parent id and then reinserts
 * a list through the single insert. SQL and query-system failures are logged with a timestamp and
 * rethrown as BusinessRuleException with code -100, with the message taken from the error bundle,
 * which must be a CenOpeResourceBundle or the cast throws ClassCastException.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;
import java.util.Vector;

/*
*
* CenOpeRelaParamInfoHelper.java
*
* Helper para Insert en CenOpeRelaParamInfo
*/

/**
 * Provides a class relationed with insert or update records in table Relacion_Parametro_Informativo.
 */
public class CenOpeRelaParamInfoHelper
{

	/**
	 * Errors log
	 */
	Log logInstance = Log.getInstance();

/**
	 *
	 * Inserts a CenOpeRelaParamInfo into database
	 * @param header Request header with connection and control parameters
	 * @param paramInfoData CenOpeRelaParamInfo to insert
	 * @param errorBundle Resourcebundle for database errors logging
	 * @exception BusinessRuleException
	 */
	public boolean insertRelaParamInfo(CenOpeRqHeaderData header, CenOpeRelaParamInfoData paramInfoData, ResourceBundle errorBundle)
        throws BusinessRuleException
    {
		boolean bInsert = false;
        CenopeRelaParamInfo paramInfoPersistence = null;

        try
        {
        	paramInfoPersistence = new CenopeRelaParamInfo ();
        	// newId runs on each fresh persistence object before any field is set or insert is
        	// called, so every inserted row goes through it once.
        	paramInfoPersistence.newId(header.getConn());
        	paramInfoPersistence.setIdRelaEvAct (paramInfoData.getIdRelaEvAct());
        	paramInfoPersistence.setNumOrden (paramInfoData.getNumOrden());
        	// The data getter returns an empty string when the code is null or the literal text
        	// "null", so a null is never passed on from here.
        	paramInfoPersistence.setCodParamInfo (paramInfoData.getCodParamInfo());
        	paramInfoPersistence.setIndDescripcion (paramInfoData.getIndDescripcion());
        	// Concatenating with an empty string turns the user id into its text form, e.g. an id
        	// of 42 becomes "42", whatever type getId returns.
        	paramInfoPersistence.setCodUsuarioAct (new String("") + header.getUser().getId() );
        	// The update stamp comes from CenOpeComunHelper using the header, not from the local
        	// clock.
        	paramInfoPersistence.setFecHorActExtended (CenOpeComunHelper.getSystemDate (header));
        	bInsert = paramInfoPersistence.insert (header.getConn()); 
        }
        catch (SQLException e)
        {
            // The exception text is the only argument of the formatted bundle message, so it
            // reaches the caller as well as the log.
            Object errores[] = {e.toString()};
            logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
        }
        catch (GcqsQuerySystemException e)
        {
        	logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
        	// No arguments are passed here, so the exception detail appears only in the log line.
        	throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase"),-100L) ;
        }
		return bInsert;
	}


	/**
	 *
	 * Inserts a CenOpeRelaParamInfo into database for each idRelaEvAct of the data
	 * @param header Request header with connection and control parameters
	 * @param paramInfoData CenOpeRelaParamInfo to insert
	 * @param errorBundle Resourcebundle for database errors logging
	 * @exception BusinessRuleException
	 */
	public boolean insertRelaParamInfoMultiple(CenOpeRqHeaderData header, CenOpeRelaParamInfoData paramInfoData, ResourceBundle errorBundle)
        throws BusinessRuleException
    {
		boolean bInsert = false;
        CenopeRelaParamInfo paramInfoPersistence = null;
        Vector vLista = null;
        int iTam = 0;

        try
        {
        	vLista = paramInfoData.getvIdRelaEvAct();

        	// A null id vector inserts nothing and returns false, and so does an empty one, since
        	// the loop never runs.
        	if (vLista != null)
        	{
        		iTam = vLista.size();
        		for (int i=0; i<iTam; i++)
        		{
		        	paramInfoPersistence = new CenopeRelaParamInfo ();
		        	paramInfoPersistence.newId(header.getConn());
		        	// Each element must be a String holding a number, e.g. "17" becomes 17; any
		        	// other type throws ClassCastException and non-numeric text throws
		        	// NumberFormatException, and neither is caught here.
		        	paramInfoPersistence.setIdRelaEvAct( new Long((String) vLista.elementAt(i)) );
		        	paramInfoPersistence.setNumOrden (paramInfoData.getNumOrden());
		        	paramInfoPersistence.setCodParamInfo (paramInfoData.getCodParamInfo());
		        	paramInfoPersistence.setIndDescripcion (paramInfoData.getIndDescripcion());
		        	paramInfoPersistence.setCodUsuarioAct (new String("") + header.getUser().getId() );
		        	paramInfoPersistence.setFecHorActExtended (CenOpeComunHelper.getSystemDate (header));
		        	// bInsert is overwritten on each pass and the loop does not stop on false, so
		        	// the method returns only the last row's result.
		        	bInsert = paramInfoPersistence.insert (header.getConn());
        		}
        	}
        }
        catch (SQLException e)
        {
            Object errores[] = {e.toString()};
            logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
        }
        catch (GcqsQuerySystemException e)
        {
        	logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
        	throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase"),-100L) ;
        }
		return bInsert;
	}

	/**
	 *
	 * Updates the CenOpeRelaParamInfo list of an idRelaEvAct in database (delete and insert)
	 * @param header Request header with connection and control parameters
	 * @param vParamInfoData CenOpeRelaParamInfoData list to insert
	 * @param idRelaEvAct idRelaEvAct whose records are deleted
	 * @param errorBundle Resourcebundle for database errors logging
	 * @exception BusinessRuleException
	 */
	public boolean updateRelaParamInfo(CenOpeRqHeaderData header, Vector vParamInfoData, long idRelaEvAct, ResourceBundle errorBundle)
	throws BusinessRuleException
  	{
		// It starts true, so a null or empty list still returns true once the delete has run.
		boolean bInsert = true;
	    int i = 0;
	    CenopeRelaParamInfo	paramInfoPersistence = null;
	    CenOpeRelaParamInfoData paramInfoData = null;
		try
		{
			// The numeric id is concatenated into the filter, e.g. 15 gives "ID_RELA_EV_ACT = 15".
			String sWhere = "ID_RELA_EV_ACT = " + idRelaEvAct;
			String sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopeRelaParamInfo";
			// The delete has to run before the inserts; in the other order it would also remove
			// the rows just written.
			CenOpePersistenceHelper.deleteObject(header.getConn(), sPersistenceClassName, sWhere);

			// The loop stops at the first insert that returns false, so later entries are skipped
			// and the rows deleted above are not restored here.
			while ((vParamInfoData != null) && (i<vParamInfoData.size()) && (bInsert))
			{

				// Every element must be a CenOpeRelaParamInfoData, or the cast throws.
				paramInfoData = (CenOpeRelaParamInfoData) vParamInfoData.elementAt(i);
				// A BusinessRuleException thrown by the single insert is not caught by the
				// handlers below and reaches the caller unchanged.
				bInsert = this.insertRelaParamInfo( header, paramInfoData, errorBundle);
				i++;
			}
		}
	    catch (SQLException e)
	    {
    	    Object errores[] = {e.toString()};
        	logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
	    }
	    catch (GcgcCorruptedRegisterException e)
	    {
        	logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
			// This case maps to the RegisterWasModified message instead of the general database
			// error.
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("RegisterWasModified"), -100L);
	    }
	    catch (CenOpeClassMethodBadUseException e)
	    {
        	logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("TableAccessError"), -100L);
	    }

	    return bInsert;
  	}

}
