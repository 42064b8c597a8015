/*
 * Synchronises the SAP module's stored element types with the list sent in a request. execute
 * takes a pooled connection with autocommit off and passes the one supported method to
 * modifyAusDamsElemType. That method validates the request, builds a code-to-name map and hands it
 * to updateModule. updateModule deletes stored SAP types missing from the map unless documents
 * still use them, reports those in-use types as one error, and inserts map entries not yet stored.
 * Commit and rollback happen only in modifyAusDamsElemType, so all changes for one request are
 * applied together or not at all.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtDocumElementos;
import com.cydenex.ocen.bdi.persistence.CenbdtTiposElemPorModulo;
import com.cydenex.ocen.sap.servlets.CenSapAusculElemTypeRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenSapAusculElemTypeRequest;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

public class CenSapAusculElemType implements Service{

	/**
	 * Bundle base name for error texts; every error path casts the loaded bundle to
	 * CenSapResourceBundle, so it must resolve to that class.
	 */
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenSapResourceBundle";

	/**
	 * Module value that filters and tags rows of the element-type-per-module table; the second
	 * query and the inserts in updateModule write the same literal directly.
	 */
	private static final String MODULO_SAP = "SAP";
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";  
	private static final String CEN_ERR_INVALID_REQUEST_XML_FORMAT = "InvalidRequestXMLFormat";
	private static final String CEN_ERR_MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
	private static final String CEN_ERR_CORRUPTED_DATA = "CorruptedData";
	private static final String CEN_ERR_UNKNOWN_METHOD = "UnknownMethod";
	private static final String CEN_ERR_REG_MODIFIED = "RegisterWasModified";
	private static final String CEN_ERR_INVALID_RESULT_XML_FORMAT = "InvalidResultXMLFormat";
	/**
	 * Key of the message that precedes the comma-separated list of element names still referenced
	 * by documents.
	 */
	private static final String CEN_ERR_ELEM_IS_BEEN_USED = "ElemIsUsedInBdi";

    /**
     * Only the method name cenSapAusculElemType is accepted; any other name raises UnknownMethod.
     * Request-format, result-format and SQL failures are logged and rewrapped as
     * BusinessRuleException with code -100 and a localised message.
     */
    public Result execute(Request request) throws BusinessRuleException{

        Result rs = null;
        Language language = null; 
        Country country = null; 
        Method method = null;
        String methodName = null;
        ResourceBundle errorBundle = null;
        Pool dbPool = null;
        Connection conn = null;
        Log logInstance = null;
        String db = null;
        ResultDOMImpl impl;

        try {
            logInstance = Log.getInstance();
            language = request.getLanguage();
            country = request.getCountry();
            method = request.getMethod();
            methodName = method.getMethodName();
            // The locale comes from the request's language and country, so error texts are
            // returned in the caller's language; the same bundle's locale later drives the
            // translation of element names.
            errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));

            // The profile name is kept because the connection must be freed under the same name in
            // the finally block.
            db = CenFilePropertiesHelper.getProfileNameSAP(errorBundle);
            dbPool = Pool.getInstance();
            conn = dbPool.getConnection(db, (this.getClass()).getName());
            // Autocommit is off so the deletes and inserts of updateModule form a single
            // transaction that modifyAusDamsElemType commits or rolls back.
            conn.setAutoCommit(false);
            logInstance.detail("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: INICIO FUNCION - Método llamado :["
                    + methodName + "]");
            if (methodName.compareTo("cenSapAusculElemType")==0) {
                    impl = modifyAusDamsElemType(conn, errorBundle, request);
                    impl.setMethod(method);
            } else
                    throw new BusinessRuleException(((CenSapResourceBundle)errorBundle).getString(CEN_ERR_UNKNOWN_METHOD),
                                    -100L);

        }
        catch (InvalidRequest e)
        {
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()
                    + "]");
            throw new BusinessRuleException(-100L, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
        }
        catch (InvalidResult e)
        {
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()
                    + "]");
            throw new BusinessRuleException(-100L, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_INVALID_RESULT_XML_FORMAT), e.toString());
        }
        catch (SQLException e)
        {
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()
                    + "]");
            throw new BusinessRuleException(-100L, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
        }
        finally
        {
            // Runs on success and on failure; conn is non-null only once a connection was
            // obtained, so it is returned to the pool at most once.
            if (conn != null)
            {
                dbPool.freeConnection(db, (this.getClass()).getName(), conn);
                conn = null;
            }
        }

        logInstance.detail("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: FIN FUNCION");
        return impl;
    }

    /**
     * Precondition: request must be a CenSapAusculElemTypeRequestDOMImpl; the cast below sits
     * outside any try, so another type fails before validation. On success it commits and returns
     * a fresh ResultDOMImpl.
     */
    private ResultDOMImpl modifyAusDamsElemType(Connection conn, ResourceBundle errorBundle, Request request) 
	throws BusinessRuleException, InvalidRequest, InvalidResult
    {
        HashMap hDamsElemtype = null;
        int numElem = 0;
        Log logInstance = Log.getInstance();

        //Se castea el Document  a un Request
        ICenSapAusculElemTypeRequest rq = null;
        rq = (CenSapAusculElemTypeRequestDOMImpl) request;
        ICenSapAusculElemTypeRequest.DAMSELEMENTTYPELIST rqLista = null;
        rqLista = new ICenSapAusculElemTypeRequest.DAMSELEMENTTYPELIST();
        rqLista = rq.getDAMSELEMENTTYPELIST();
        ICenSapAusculElemTypeRequest.DAMSELEMENTTYPELIST.DAMSELEMENTTYPE damsElemType = null;
        ResultDOMImpl result = null;
        result = new ResultDOMImpl();
        CenRqHeaderData stHeader = null;
        // The header data supplies the acting user whose id is stamped on inserted rows.
        stHeader = new CenRqHeaderData(request, conn);


        logInstance.trace("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método modifyDamsElementType");

        // Se validan los campos obligatorios
        try
        {
            // Validation runs before any database change, so a malformed request fails with
            // nothing to roll back.
            rq.validateMandatoryFields();
        }
        catch (InvalidValueFormatException e)
        {
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(-100L, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
        } 
        catch (MissingMandatoryFieldException e) 
        {
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(-100L, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD), e.toString()); 
        } 


        try
        {

            // Obtengo el número de elementos
            numElem = rqLista.getDAMSELEMENTTYPECount();

            //Creo el HasMap
            hDamsElemtype = new HashMap();

            // Entries sharing a code collapse to one key, the last name read winning: codes A, B,
            // A with names x, y, z give {A=z, B=y}.
            for (int i=0; i<numElem; i++){

                damsElemType = rqLista.getDAMSELEMENTTYPE(i);
                hDamsElemtype.put(damsElemType.getCODELEMENTTYPE(), damsElemType.getNAMEELEMENT());
            }

            // The commit follows only a normal return; any exception below rolls back deletions
            // updateModule may already have made.
            updateModule(hDamsElemtype, conn, errorBundle, stHeader);
            conn.commit();
            return result;

        }
        catch (SQLException sqle)
        {
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqle.toString() + "]");
            try
            {
                // If the rollback itself fails, that failure is reported instead of the original
                // SQL error.
                conn.rollback();
            }
            catch (SQLException sqlex)
            {
                throw new BusinessRuleException(-100L, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
            }
            throw new BusinessRuleException(-100L, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), sqle.toString());
        }
        catch (BusinessRuleException bre)
        {
            // A BusinessRuleException, such as the in-use list from updateModule, is rethrown
            // unchanged after the rollback so its message reaches the caller.
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + bre.toString() + "]");
            try
            {
                conn.rollback();
            }
            catch (SQLException sqlex)
            {
                throw new BusinessRuleException(-100L, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
            }
            throw bre;
        }
        catch (Exception e)
        {
            // Any other exception, including runtime errors, is also rolled back and reported as a
            // database error.
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            try
            {
                conn.rollback();
            }
            catch (SQLException sqlex)
            {
                throw new BusinessRuleException(-100L, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
            }
            throw new BusinessRuleException(-100L, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
        }


    }

	/**
	 * Works in two passes over SAP rows: first it removes stored types absent from hDamsElemType,
	 * then it inserts map entries that have no stored row. Stored rows whose code is in the map
	 * are left untouched, so a changed name in the request is not written. It never commits; the
	 * caller owns the transaction.
	 */
	private void updateModule(HashMap hDamsElemType, Connection conn, ResourceBundle errorBundle, CenRqHeaderData stHeader) throws BusinessRuleException
	{
		Log logInstance = null;
		logInstance = Log.getInstance();
		Collection listModuleElemType = null;
		Collection listError = null;
		StringBuffer bElemError = null;
		CenbdtTiposElemPorModulo tipElemMod = null;
		CenbdtTiposElemPorModulo tipElemModNew = null;
		String elemMap = null;
		// One timestamp per call, so every row inserted for a request gets the same creation and
		// update time.
		Date fecHorAct = new Date(System.currentTimeMillis());

		try
		{
			String stWhere = "MODULO='"+MODULO_SAP+"'";
			listModuleElemType = CenbdtTiposElemPorModulo.search(conn, stWhere, null);
			Iterator it = listModuleElemType.iterator();
			listError = new ArrayList();

			while(it.hasNext())
			{
				tipElemMod = (CenbdtTiposElemPorModulo)it.next();

				if(!hDamsElemType.containsKey(tipElemMod.getCodTipoElemento()))
				{
					// validateElementIsUsed returns true when no document element refers to the
					// type; only then is the row deleted, otherwise its translated name is queued
					// as an error.
					if(!validateElementIsUsed(tipElemMod.getCodTipoElemento(), conn, errorBundle)){
						
						listError.add(CenBdiLanguagesHelper.translate(conn, tipElemMod.getNomTipoElemento(), errorBundle.getLocale().getLanguage()));
					} else {						
							// A deletion done here is still undone by the caller's rollback if
							// another type in the loop turns out to be in use.
							tipElemMod.delete(conn);
					}
				}	
			}

			// All in-use types are gathered before failing, so a single error names every type
			// that blocked the update.
			if (listError.size() > 0)
			{
				Iterator itError = listError.iterator();
				bElemError = new StringBuffer();

				// Example: names Dam and Gate build " Dam, Gate," and removing the final character
				// leaves " Dam, Gate", appended straight after the bundle text.
				while (itError.hasNext()){
					bElemError.append(" ");
					bElemError.append((String)itError.next());
					bElemError.append(",");
				}
				//Quitamos la última coma
				bElemError.delete(bElemError.length() -1, bElemError.length());
				throw new BusinessRuleException(((CenSapResourceBundle)errorBundle).getString(CEN_ERR_ELEM_IS_BEEN_USED) + bElemError.toString(), -100L);
			}

			Set listKey = hDamsElemType.keySet();
			Iterator itMap =  listKey.iterator();


			while(itMap.hasNext())
			{
				elemMap = (String) itMap.next();
				// The code is escaped with escapeLiteral because it is placed inside a quoted SQL
				// literal.
				String sWhere = "MODULO='SAP' AND COD_TIPO_ELEMENTO= '"+escapeLiteral(elemMap)+ "'";
				listModuleElemType = CenbdtTiposElemPorModulo.search(conn, sWhere, null);

				// An insert happens only when no SAP row has this code, so repeating a request
				// adds nothing new.
				if(listModuleElemType.size() == 0)
				{
					tipElemModNew = new CenbdtTiposElemPorModulo();
					tipElemModNew.newId(conn);
					tipElemModNew.setCodTipoElemento(elemMap);
					tipElemModNew.setNomTipoElemento((String)hDamsElemType.get(elemMap));
					tipElemModNew.setModulo("SAP");
					tipElemModNew.setFecHorAct(fecHorAct);
					tipElemModNew.setFecHorCreacion(fecHorAct);
					// The acting user's numeric id is stored as text in the update-user column.
					tipElemModNew.setCodUsuarioAct((Long.toString(stHeader.getUser().getId())));
					tipElemModNew.insert(conn);
				}
			}
		}
		catch (SQLException sqle){
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqle.toString() + "]");
			throw new BusinessRuleException(-100L, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), sqle.toString());
		}	
		catch (GcgcCorruptedRegisterException gcre)
		{
			// A corrupted-register condition from the persistence layer is reported as
			// RegisterWasModified rather than as a database error.
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + gcre.toString() + "]");
			throw new BusinessRuleException(-100L, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_REG_MODIFIED), gcre.toString());
		}

	}


	/**
	 * Returns true when no document-element row is linked to an element of type codTipElem, and
	 * false when at least one is. A query failure becomes a database BusinessRuleException.
	 */
	private boolean validateElementIsUsed(String codTipElem, Connection conn, ResourceBundle errorBundle) throws BusinessRuleException
	{
		Collection listDocuElem = null;
		String stWhere = null;
		Log logInstance = Log.getInstance();
		try
		{
			// The EXISTS subquery ties each document element to its element row by sequence id and
			// keeps those whose element has the given type code.
			stWhere = "EXISTS (SELECT 1 FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CENBDT_DOCUM_ELEMENTOS.ID_SECUENCIAL_ELEMENTO AND COD_TIPO_ELEMENTO = '"+escapeLiteral(codTipElem)+"')";
			listDocuElem = CenbdtDocumElementos.search(conn, stWhere, null);
			if(listDocuElem.size() <= 0)
				return true;
			else
				return false;
		}
		catch (SQLException sqle)
		{
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqle.toString() + "]");
			throw new BusinessRuleException(-100L, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), sqle.toString());
		}
	}

	// Doubles single quotes so the value can be placed inside an SQL string literal
	private static String escapeLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}
}
