/*
 * Serves three requests on descargo records over one pooled connection with autocommit off:
 * sending a report, changing state, and rejecting an alternative. execute maps the method name to
 * option 10, 20 or 30, runs the matching handler, commits, and builds the reply through
 * convertStructResult. Options 20 and 30 share cenOpeDereCambioEstado, which tells them apart
 * through the option stored in CenOpeDereData. Failures reach the caller as BusinessRuleException
 * built from the language bundle. Only BusinessRuleException and SQLException trigger a rollback,
 * and the connection goes back to the pool in the finally block.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtDocEntidadesDocum;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.domain.ExecuteObjectHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeDereData;
import com.cydenex.ocen.operacion.persistence.CenOpeDereHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDereDescargos;
import com.cydenex.ocen.operacion.servlets.CenOpeDeReSendReportInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeReSendReportOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDereCambioEstadoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDereCambioEstadoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDereRechazoAlternativaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDereRechazoAlternativaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDereRechazoAlternativaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDereRechazoAlternativaResult;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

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
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 *  Servicio de la aplicación OPE
 */
public class CenOpeDere implements Service
{

	/**
	 *  Return the content of this service as a string. It can be used for log files
	 *  @return the content of the bussiness rule as a string.
	 */
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Entry point for every request; returns null when the method name matches none of the three
	 * options.
	 */
	public Result execute(Request request) throws Exception
	{
		// Stays -1 for an unknown method name, which sends the switch to its default branch.
		int iopcion = -1;
		int iret = 0;
		Result rs = null;
		Language language = request.getLanguage();
		Country country = request.getCountry();
		Method method = request.getMethod();
		String methodName = null;
		Pool dbPool = null;
		java.sql.Connection conn = null;
		ResourceBundle errorBundle = null;
		String sDB = null;
		// Starts empty so that option 10, which never fills it, still passes a table to
		// convertStructResult; only option 30 reads it there.
		Hashtable<Long, Long> hDocs = new Hashtable<Long, Long>();
	
		try
		{
			// The bundle is loaded first because every error path below casts it to
			// CenOpeResourceBundle to build its message.
			errorBundle = ResourceBundle.getBundle(szBundleClassName, new Locale(language
					.getLanguageCode(), country.getCountryCode()));
	
			//Coger el perfil de la conexion a la BBDD
			sDB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
	
			//Pedimos una conexion al Pool
			dbPool = Pool.getInstance();
			// The profile name and the class name asked for here are the same pair used to return
			// the connection in the finally block.
			conn = dbPool.getConnection(sDB, getClass().getName());
	
			// Set "autocommit" to "false"
			conn.setAutoCommit(false);
	
			// Get requested method
			methodName = method.getMethodName();
	
			CenOpeDereData dereData = null;
	
			Log.getInstance().info(
				"[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
						+ "]: Llamada al Método:[" + methodName + "] Módulo:[OPE] "
						+ "IP:[" + request.getIPAddress() + "] " + "Usuario:["
						+ request.getUser().getName() + "] ");
	
			// Case-sensitive exact matches; for example "CenOpeDeReCambioEstado" gives 20, while
			// option 30 expects the spelling "CenOpeDereRechazoAlternativa".
			if(methodName.compareTo("CenOpeDeReSendReport") == 0)iopcion = 10;
			if(methodName.compareTo("CenOpeDeReCambioEstado") == 0)iopcion = 20;
			if(methodName.compareTo("CenOpeDereRechazoAlternativa") == 0)iopcion = 30;
	
			// The option is stored in dereData so that cenOpeDereCambioEstado can choose the
			// request type to cast to.
			dereData = new CenOpeDereData(iopcion);
	
			// Execution of requested method
			switch(iopcion)
			{
				case 10://Envio de Informe del Presupuesto de Descargos
					iret = cenOpeDereSendReport(conn, request, dereData, errorBundle);
					break;
				case 20://Cambio de estado
					// iret is forced to 0 because convertStructResult ignores it for options 20
					// and 30.
					hDocs = cenOpeDereCambioEstado(conn, request, dereData, errorBundle);
					iret = 0;
					break;
				case 30://Rechazo de alternativa
					hDocs = cenOpeDereCambioEstado(conn, request, dereData, errorBundle);
					iret = 0;
					break;
				default:
					// Returns before commit; the finally block still frees the connection, and the
					// setMethod call after it is skipped.
					return rs;
			}
	
			// Commits only after the handler returns without throwing.
			conn.commit ();
	
			// Fin de operación de la operacion
			Log.getInstance().info(
					"[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
							+ "]: Saliendo del Método:[" + methodName + "] Módulo:[OPE] "
							+ "IP:[" + request.getIPAddress() + "] " + "Usuario:["
							+ request.getUser().getName() + "] ");
	
			//Se devuelve la respuesta del servicio
			rs = convertStructResult(iopcion, iret, errorBundle, hDocs);
			// Set the user
			rs.setUser(request.getUser());
		}
	
		catch(MissingMandatoryFieldException e)
		{
			// These three catches rethrow without an explicit rollback; only the two catches
			// further down call rollback.
			throw createBusiness("MissingMandatoryFieldInRequestXML", errorBundle, e);
		}
		catch(InvalidValueFormatException e)
		{
			throw createBusiness("InvalidRequestXMLFormat", errorBundle, e);
		}
		catch(IllegalArgumentException e)
		{
			// Any IllegalArgumentException from the handlers is reported with this message key,
			// whatever its cause.
			throw createBusiness("NonValidHoursOrMinutes", errorBundle, e);
		}
		catch(BusinessRuleException e)
		{
			try
			{
				// Rollback failures are only traced, so the original BusinessRuleException is
				// still rethrown.
				conn.rollback();
			}
			catch(SQLException ex)
			{
				Log.getInstance().trace("Error al realizar rollback");
			}
			generateLog(e);
			throw e;
		}
		catch(SQLException e)
		{
			try
			{
				conn.rollback();
			}
			catch(SQLException ex)
			{
				Log.getInstance().trace("Error al realizar rollback");
			}
			Object errores[] = {e.toString()};
			generateLog(e);
			// The SQL error text is passed as the message argument; the returned code is -100, as
			// on every other error path.
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).
					getString("ErrorWhileOperatingDatabase", errores), -100);
		}
		catch(GcqsQuerySystemException e)
		{
			throw createBusiness("ErrorWhileOperatingDatabase", errorBundle, e);
		}
		finally
		{
			// Frees the connection only when a profile name was obtained.
			if (conn != null && sDB != null)
					dbPool.freeConnection(sDB, getClass().getName(), conn);
			conn = null;
		}
		// A null result, from an unknown method, is returned without a method attached.
		if (rs != null) rs.setMethod(method);
	
		return rs;
	}
	
	/**
	 * Escribe un error en el log
	 */
	private void generateLog(Exception e)
	{
		// Logs at error level with the current timestamp and the exception text.
		logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).
				toString() + "]: Error [" + e.toString() + "]");
	}
	
	/**
	 * Crea un business y escribe el log
	 */
	private BusinessRuleException createBusiness(String sCode, ResourceBundle errorBundle,
			Exception e)
	{
		generateLog(e);
		// Only the message key reaches the caller; the original exception is written to the log
		// and not chained.
		return new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(sCode), -100);
	}
	
	
	/** Nombre de la clase del fichero de etiquetas */
	private final String szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	
	/** Estado cerrado de un descargo */
	public final static int _STATUS_CERRADO = 5;
	
	/** Instancia de la clase para el log. */
	private final Log logInstance = Log.getInstance();
	
	/**
	 * ConvertStructResult
	 * @param iopcion  Requested operation
	 * @param iret Result of the operation
	 * @param errorBundle Bundle of error messages
	 * @param hDocs Inserted documents
	 */
	 private static Result convertStructResult(int iopcion, int iret,
												  ResourceBundle errorBundle,
												  Hashtable<Long, Long> hDocs)
																throws
																	InvalidResult,
																	BusinessRuleException
	{
		// Builds the reply type that matches the option; only option 30 carries documents.
		switch(iopcion)
		{
			case 10: //Informe del Presupuesto de Descargos
				CenOpeDeReSendReportOutResultDOMImpl result = new CenOpeDeReSendReportOutResultDOMImpl();
				// 1 is the value cenOpeDereSendReport returns on success; any other value raises
				// MailNotSent, and the result object built here is dropped.
				if(iret == 1) {
					result.setResult(true);
					return result;
				}
				else {
					result.setResult(false);
					throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(
						"MailNotSent"), -100);
				}
			case 20: //Cambio de estado
				CenOpeDereCambioEstadoResultDOMImpl resultCE = new CenOpeDereCambioEstadoResultDOMImpl();
				// Salida is always 1, because failures have already been thrown before this point.
				resultCE.setSalida(1);
				return resultCE;
			case 30: //Rechazo de alternativa
				CenOpeDereRechazoAlternativaResultDOMImpl resultRA = new CenOpeDereRechazoAlternativaResultDOMImpl();
				resultRA.setSalida(1);
				insertDocDereResult(resultRA, hDocs);
				return resultRA;
		}
	
		// Reached only for an option other than 10, 20 or 30.
		return null;
	}
	
	/**
	 * InsertDocDereResult
	 * @param result  Input/Output parameter
	 * @param hDocs  Hashtable
	 */
	 private static void insertDocDereResult(
											ICenOpeDereRechazoAlternativaResult result,
											Hashtable<Long, Long> hDocs)
													throws InvalidResult
	{
		// Adds one Documento per key, with the key as id and the mapped value as idDocum; the
		// order follows the Hashtable enumeration, not the order of insertion, and an empty table
		// gives an empty Documentos.
		ICenOpeDereRechazoAlternativaResult.Documentos rDocumentos =
			new ICenOpeDereRechazoAlternativaResult.Documentos();
	
		Enumeration<Long> eDocs = hDocs.keys();
		while (eDocs.hasMoreElements())
		{
			Long idDoc = eDocs.nextElement();
	
			ICenOpeDereRechazoAlternativaResult.Documentos.Documento documento =
				new ICenOpeDereRechazoAlternativaResult.Documentos.Documento();
			documento.setId(idDoc);
			documento.setIdDocum(hDocs.get(idDoc));
			rDocumentos.addDocumento(documento);
		}
		result.setDocumentos(rDocumentos);
	}
	
	/**
	 * CenOpeDereSendReport
	 *@param conn
	 *@param request
	 *@param data
	 *@param errorBundle
	 *@return
	 *@throws Exception
	 */
	 private int cenOpeDereSendReport(java.sql.Connection conn, Request request,
			CenOpeDereData data, ResourceBundle errorBundle) throws Exception
	{
		int result = 0;
		CenOpeDeReSendReportInRequestDOMImpl rq = null;
		CenOpeRqHeaderData header = null;
	
		try
		{
			// A request of any other class throws ClassCastException, which none of the catches
			// here or in execute handle.
			rq = (CenOpeDeReSendReportInRequestDOMImpl) request;
			rq.validateMandatoryFields();
	
			// The header is built from the request and the connection before the data is loaded,
			// and is later handed to sendReport.
			header = new CenOpeRqHeaderData(request, conn);
			data.chargeData(rq);
	
			// At least one receiver is required; an empty list raises WrongNumberAddress before
			// anything is sent.
			if(data.getReceivers().size() > 0)
				CenOpeDereHelper.sendReport(conn, data, errorBundle, header);
			else
				throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).
					getString("WrongNumberAddress"), -100);
	
			result = 1;
		} catch(SQLException e)
		{
			// Converted here, so execute sees a BusinessRuleException, which takes the branch that
			// also rolls back.
			Object errores[] = {e.toString()};
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).
					getString("ErrorWhileOperatingDatabase", errores), -100);
		}
	
		return result;
	}
	
	/**
	 * CenOpeDereCambioEstado
	 *@param conn
	 *@param request
	 *@param dereData
	 *@param errorBundle
	 *@return
	 *@throws MissingMandatoryFieldException
	 *@throws InvalidRequest
	 *@throws InvalidResult
	 *@throws BusinessRuleException
	 *@throws InvalidValueFormatException
	 *@throws GcqsQuerySystemException
	 *@throws SQLException
	 */
    private static Hashtable<Long, Long> cenOpeDereCambioEstado(java.sql.Connection conn, Request request, CenOpeDereData dereData, ResourceBundle errorBundle) throws MissingMandatoryFieldException, InvalidRequest, InvalidResult, BusinessRuleException, InvalidValueFormatException, GcqsQuerySystemException, SQLException {
        boolean booRet = false;
        Hashtable<Long, Long> hDocs = new Hashtable();
        try {
            CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
            CenOpeDereCambioEstadoRequestDOMImpl refCambioEstado;
            CenOpeDereRechazoAlternativaRequestDOMImpl refAlternativa;
            // Option 20 reads a state-change request, and any other option, in practice 30, reads
            // an alternative-rejection request.
            if (dereData.getOpcion() == 20) {
                refCambioEstado = (CenOpeDereCambioEstadoRequestDOMImpl)request;
                refCambioEstado.validateMandatoryFields();
                dereData.chargeData(refCambioEstado, header);
            } else {
                refAlternativa = (CenOpeDereRechazoAlternativaRequestDOMImpl)request;
                refAlternativa.validateMandatoryFields();
                dereData.chargeData(refAlternativa, header);
            }

            CenopeDereDescargos descDb = null;
            long lIdDereDescargo = 0L;
            lIdDereDescargo = dereData.getIdDereDescargo();
            // A null result means no row exists for the id, and the error message includes that
            // id.
            descDb = CenOpeDereHelper.existDere(conn, lIdDereDescargo);
            if (descDb == null) {
                Object errores[] = new Object[]{String.valueOf(dereData.getIdDereDescargo())};
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("OutageNotFound", errores), -100L);
            } else {
                // The node is copied into dereData before the state change, because
                // changerStatusDescargosRed receives dereData.
                dereData.setCodNodoAsociado(descDb.getCodNodoCentral());
                // When this returns false, nothing below runs: no event log, no maneuvers, no
                // document changes.
                booRet = CenOpeDereHelper.changerStatusDescargosRed(conn, descDb, dereData, errorBundle);
                if (!booRet) {
                    throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("OutageCantChangeStatus"), -100L);
                } else {
                    CenOpeDereHelper.insertRegisterEventLog(conn, dereData.getOpcion(), descDb, dereData, header, errorBundle);
                    // The next three optional steps use this object's connection, and each one
                    // commits on its own after its loop, so a later failure does not undo an
                    // earlier step's commit.
                    ExecuteObject object = ExecuteObjectHelper.getExecuteObjectOpe(header);
                    int i;
                    if (dereData.isExistManiobras()) {
                        // Each maneuver is passed with its order, state, optimistic-lock value and
                        // deletion flag, exactly as they came in the request.
                        for(i = 0; i < dereData.getRqManiobras().getManiobraCount(); ++i) {
                            ICenOpeDereRechazoAlternativaRequest.CenOpeDereRechazoAlternativa.Maniobras.Maniobra datosMani = dereData.getRqManiobras().getManiobra(i);
                            CenOpeDereHelper.manageHandling(descDb, datosMani.getIdManiobra(), datosMani.getOrden(), datosMani.getDescripcion(), datosMani.getElemento(), datosMani.getEstado(), datosMani.getOptimistLock(), datosMani.getBorrado(), object);
                        }

                        object.getConnection().commit();
                    }

                    if (dereData.isBoExistDeleteDocum()) {
                        Log.getInstance().trace("Update Lockout. Delete documents");
                        List vDocumentsToDelete = new Vector();
                        String sWhere = "ID_DOCUM = ";
                        String sSort = "";


                        // Looks up each requested id with a where clause "ID_DOCUM = <id>"; an id
                        // is queued for deletion only when exactly one row matches, so ids with
                        // zero or several rows are skipped.
                        for(i = 0; i < dereData.getRqDeleteDocum().getDocumentoCount(); ++i) {
                            List vDocuments = CenbdtDocEntidadesDocum.search(object.getConnection(), sWhere + dereData.getRqDeleteDocum().getDocumento(i).getIdDocum().longValue(), sSort);
                            if (!vDocuments.isEmpty() && vDocuments.size() == 1) {
                                vDocumentsToDelete.add(Long.valueOf(((CenbdtDocEntidadesDocum)vDocuments.get(0)).getIdDocum()));
                            }
                        }

                        // Called even when no id passed the check, in which case the list is
                        // empty.
                        CenOpeDereHelper.deleteDocuments(descDb.getIdDereDescargo(), vDocumentsToDelete, object);
                        object.getConnection().commit();
                    }

                    if (dereData.isExistInsertDocumentos()) {
                        Log.getInstance().trace("Update Lockout. Insert documents");
                        // The three lists are filled in the same loop, so index i of each one
                        // describes the same requested document.
                        List<Long> idDocums = new Vector();
                        List<String> descDocums = new Vector();
                        List<Long> lisProfiles = new Vector();

                        ICenOpeDereRechazoAlternativaRequest.CenOpeDereRechazoAlternativa.InsertarDocumentos.Documento doc;
                        for(i = 0; i < dereData.getRqInsertDocumentos().getDocumentoCount(); ++i) {
                            doc = dereData.getRqInsertDocumentos().getDocumento(i);
                            idDocums.add(doc.getId());
                            descDocums.add(doc.getDescripcion());
                            lisProfiles.add(doc.getPerfilDCG());
                        }

                        // Replaces the empty table with the helper's result; for option 20
                        // convertStructResult does not read it.
                        hDocs = CenOpeDereHelper.insertDocuments(descDb, idDocums, descDocums, lisProfiles, object);
                        object.getConnection().commit();
                    }

                    // Empty unless documents were inserted.
                    return hDocs;
                }
            }
        } catch (GcgcCorruptedRegisterException e) {
            // Reported as RegisterWasModified without the exception text.
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"), -100L);
        } catch (GcqsQuerySystemException e) {
            // Mapped to a BusinessRuleException with the error text as argument, so execute rolls
            // back through its BusinessRuleException branch.
            Object errores[] = new Object[]{e.toString()};
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
        } catch (SQLException e) {
            Object errores[] = new Object[]{e.toString()};
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
        }
    }

}
