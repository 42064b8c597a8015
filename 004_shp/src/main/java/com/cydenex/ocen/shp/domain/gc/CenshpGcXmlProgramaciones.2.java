package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.shp.helper.CenShpFechasBalancesHelper;
import com.cydenex.ocen.shp.helper.CenShpPeriodosEstadoHelper;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcCabeceras;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcPlanif;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcPlanifDet;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcPlanifDetHora;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcPlanifHistorico;
import com.cydenex.ocen.shp.util.CenShpShared;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.util.StringHelper;
import isf.util.log.Log;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import org.jdom.Document;
import org.jdom.Element;

/**
 * Parses a programming XML document and stores its header, planning rows, details, hourly details
 * and history. All state is static and shared by every call; saveXML reads callManagementFile and
 * _conn and clears _conn when it finishes.
 */
public class CenshpGcXmlProgramaciones {

	private static Log _log = Log.getInstance();
	private static ResourceBundle _errorBundle = null;
	private static boolean callManagementFile = false;
	private static java.sql.Connection _conn;
	private static String _ESTADO_VALIDADA  = "";
	private static String _ESTADO_PDT_VALIDAR  = "";
	private static String _XML_SAGGAS = "";
	private static String _XML_ENAGAS = "";
	private static String _CTE_PROGRAMACION_MENSUAL  = "";
	private static String _CTE_PROGRAMACION_SEMANAL  = "";
	private static String _CTE_LISTA_SERVICIOBUQUE  = "";
	private static String _CTE_LISTA_CARGACISTERNAS  = "";
	private static String _CTE_LISTA_REGASIFICACION  = "";
	private static String _CTE_LISTA_COMPRAVENTA  = "";
	private static String _CTE_LISTA_ENTRADA  = "";
	private static String _CTE_LISTA_SALIDA  = "";
	private static String _CTE_TIPO_CLIENTE  = "";
	private static String _CTE_TIPO_USUARIO  = "";
	private static String CTE_COMENT_PROG_RECIBIDAS_ENAGAS = "";
	private static String CTE_COMENT_PROG_ENVIADAS_ENAGAS = "";
	private static String _strLoginName = "";


	/**
	 * Validates and stores one document. On any validation or database failure it rolls back and
	 * throws BusinessRuleException with a bundle message.
	 */
	private static void saveXML(Document _doc, CenshpGcXmlDataCommon _myData) throws BusinessRuleException, Exception
	{
		long lon_codUsuarioHistorico = 0L;
		String str_comentarioHistorico = "";

		CenshpGcCabeceras pCabeceras = null;
		CenshpGcPlanif pPlanif = null;
		CenshpGcPlanif pPlanif_Clone = null;
		CenshpGcPlanifDet pPlanifDet = null;
		CenshpGcPlanifDetHora pPlanifDetHora = null;
		CenshpGcPlanifHistorico  pPlanifHistorico = null;
		Pool dbPool = null;
		java.sql.Connection conn = null;
		Element eRoot = null;
		Element eCabecera = null;
		Element eProgramacionLista = null;
		Element eProgramacion = null;
		Element eDiadegasLista = null;
		Element eDiadegas = null;
		Element eLista = null;
		Element eXml = null;
		long id_gc_cabecera = 0;
		long id_gc_planif_cis = 0;
		long id_gc_planif_reg = 0;
		long id_gc_planif_buque = 0;
		long id_gc_planif_compra = 0;
		long id_gc_planif_in = 0;
		long id_gc_planif_out = 0;
		long lVersion = 0;
		String strProgType = "";
		String strFecha = "";
		String strCodigo = "";
		List progList = null;
		List diadegasList = null;
		List planifArray = new ArrayList();
		List planifDetArray = new ArrayList();
		List planifDetHoraArray = new ArrayList();
		java.sql.Date diadegasSql = null;
		List vectorProg = null;
		Calendar calDiaGas = Calendar.getInstance();
		Calendar calMenorDiaGas = null;
		boolean primBuque = true;
		boolean primCisterna = true;
		boolean primRegasif = true;
		boolean primCompra = true;
		boolean primEntrada = true;
		boolean primSalida = true;

		// Sentinel earlier than any real gas day; the first detail's day replaces it.
		String strfechaAnt = "1890-01-01";
		String strFechaDiaGas = "";
		
		Calendar calDate=Calendar.getInstance();
		Calendar calDateAnt=Calendar.getInstance();
		java.sql.Date dateSql = null;
		java.sql.Date dateSqlAnt= null;
		String strField = "";
		boolean bSendMail = false;

		try
		{
			_log.trace("<-- Begin saveXML(Document)-->");

			// With callManagementFile set, the caller supplies the connection in _conn and keeps
			// ownership; otherwise one is borrowed from the pool and returned in finally.
			if(!callManagementFile)
			{
				dbPool = Pool.getInstance();
				conn = dbPool.getConnection(CenShpShared.DB, "com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones");
			}
			else
			{
				conn = _conn;
			}

			// Everything from the cabecera insert to the last report update runs in one
			// transaction. The single commit comes after all programaciones, and any failure rolls
			// all of it back, including older versions already deleted.
			conn.setAutoCommit(false);
			// Constants must be loaded before validation compares operators, programme types and
			// states with them.
			loadCtes(conn);

			// Obtenemos la raiz de documento XML
			eRoot = _doc.getRootElement();

			//Obtenemos el valor del hijo <cabecera> de la raiz.
			eCabecera = eRoot.getChild("cabecera");

			// Obtenemos campos de cabecera, los guardamos y los vamos validando
			pCabeceras = new CenshpGcCabeceras();
			// The cabecera id is taken before any field is validated because every planif row of
			// this document points to it.
			pCabeceras.newId(conn);
			id_gc_cabecera = pCabeceras.getIdGcCabeceras();
			_log.trace("guardarXML.idCab:"+id_gc_cabecera+";");
			
			eXml = eCabecera.getChild("operadorenvia");
			if (eXml == null)
				throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullCA")+" operadorenvia", CenShpShared.ERROR_CODE);
			else if ("".equals(eXml.getText()))
				throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullCA")+" operadorenvia", CenShpShared.ERROR_CODE);
			try
			{
				strField = StringHelper.replaceString(eXml.getText()," ","");
				// Spaces are removed before the 1 to 10 length check; the value must then equal
				// one of the two configured operator codes.
				if(strField.length() > 10 ||strField.length() < 1)
				{
					throw new BusinessRuleException((String) _errorBundle.getString("ErrorFieldLengthXmlProgCA")+" operadorenvia", CenShpShared.ERROR_CODE);
				}
				else if(!strField.equals(_XML_ENAGAS) && !strField.equals(_XML_SAGGAS))
					throw new BusinessRuleException((String) _errorBundle.getString("ErrorOpEnvia"), CenShpShared.ERROR_CODE);
				else
				{
					pCabeceras.setOperadorenvia(strField);
				}
			}
			catch (BusinessRuleException e)
			{
				throw e;
			}
			catch (Exception e)
			{
				throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgCA")+" operadorenvia", CenShpShared.ERROR_CODE);
			}

			eXml = eCabecera.getChild("operadorrecibe");
			if (eXml == null)
				throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullCA")+" operadorrecibe", CenShpShared.ERROR_CODE);
			else if ("".equals(eXml.getText()))
				throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullCA")+" operadorrecibe", CenShpShared.ERROR_CODE);
			try
			{
				strField = StringHelper.replaceString(eXml.getText()," ","");
				if(strField.length() > 10 ||strField.length() < 1)
					throw new BusinessRuleException((String) _errorBundle.getString("ErrorFieldLengthXmlProgCA")+" operadorrecibe", CenShpShared.ERROR_CODE);
				else
					pCabeceras.setOperadorrecibe(strField);
			}
			catch (BusinessRuleException e)
			{
				throw e;
			}
			catch (Exception e)
			{
				throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgCA")+" operadorrecibe" , CenShpShared.ERROR_CODE);
			}

			eXml = eCabecera.getChild("tipoenvio");
			if (eXml == null)
				throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullCA")+" tipoenvio", CenShpShared.ERROR_CODE);
			else if ("".equals(eXml.getText()))
				throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullCA")+" tipoenvio", CenShpShared.ERROR_CODE);
			try
			{
				strField = StringHelper.replaceString(eXml.getText()," ","");
				// Exactly one character; a non-digit fails in new Long and surfaces as the generic
				// tipoenvio error.
				if(strField.length() != 1)
					throw new BusinessRuleException((String) _errorBundle.getString("ErrorFieldLengthXmlProgCA")+" tipoenvio", CenShpShared.ERROR_CODE);
				else
					pCabeceras.setTipoEnvio(new Long(strField));
			}
			catch (BusinessRuleException e)
			{
				throw e;
			}
			catch (Exception e)
			{
				throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgCA")+" tipoenvio", CenShpShared.ERROR_CODE);
			}

			eXml = eCabecera.getChild("envio");
			if (eXml == null)
				throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullCA")+" envio", CenShpShared.ERROR_CODE);
			else if ("".equals(eXml.getText()))
				throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullCA")+" envio", CenShpShared.ERROR_CODE);
			try
			{
				strField = StringHelper.replaceString(eXml.getText()," ","");
				// At most nine digits, so the value always fits a long.
				if(strField.length() < 1 ||strField.length() > 9)
					throw new BusinessRuleException((String) _errorBundle.getString("ErrorFieldLengthXmlProgCA")+" envio", CenShpShared.ERROR_CODE);
				else
					pCabeceras.setIdEnvio(new Long(strField));
			}
			catch (BusinessRuleException e)
			{
				throw e;
			}
			catch (Exception e)
			{
				throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgCA")+" envio", CenShpShared.ERROR_CODE);
			}

			eXml = eCabecera.getChild("fechaenvio");
			try
			{
				if (eXml == null)
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullCA")+" fechaenvio", CenShpShared.ERROR_CODE);
				else if ("".equals(eXml.getText()))
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullCA")+" fechaenvio", CenShpShared.ERROR_CODE);

				strFecha = eXml.getText();

				eXml = eCabecera.getChild("horaenvio");
				if (eXml == null)
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullCA")+" horaenvio", CenShpShared.ERROR_CODE);
				else if ("".equals(eXml.getText()))
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullCA")+" horaenvio", CenShpShared.ERROR_CODE);

				// Timestamp.valueOf needs yyyy-mm-dd hh:mm:ss[.fffffffff], so horaenvio must be
				// hh:mm:ss. The fraction is appended here, and the result is then kept only as a
				// java.sql.Date.
				strFecha += " "+eXml.getText()+".000000000";
				java.sql.Timestamp date = java.sql.Timestamp.valueOf(strFecha);
				java.sql.Date fecha2 = new java.sql.Date(date.getTime());
				pCabeceras.setFechaEnvioExtended(fecha2);
			}
			catch(Exception e)
			{
				throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgCA")+" fecha/hora", CenShpShared.ERROR_CODE);
			}

			pCabeceras.setFecHorAct(new java.sql.Date(new java.util.Date().getTime()));
			pCabeceras.setCodUsuarioAct(_strLoginName);
			pCabeceras.setProgramaAct("com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones");
			pCabeceras.setOptimistLock(1);
			pCabeceras.insert(conn);

			// Backup and result node follow the insert because both use the stored cabecera and
			// its id.
			BackupXml(pCabeceras, _myData._XML_BACKUP, conn, _errorBundle);
			createNodeResult(pCabeceras, _myData);

			// Obtengo el valor que hay en <datos>
			eXml = eRoot.getChild("datos");

			// Me posiciono en el hijo <programacionLista> de <datos>
			eProgramacionLista = eXml.getChild("programacionlista");
			if(eProgramacionLista == null)
				throw new BusinessRuleException((String)_errorBundle.getString("ErrorNodeNotFound")+" programacionlista", CenShpShared.ERROR_CODE);

			// Cojo la lista de hijos de <programacionLista>
			progList = eProgramacionLista.getChildren();

			Iterator ite = progList.iterator();
			while (ite.hasNext())
			{
				eProgramacion = (Element)ite.next();
				pPlanif = new  CenshpGcPlanif();
				long codUsuario = 0L;
				// The sending operator decides the user code and the history comment. Only
				// _XML_ENAGAS also turns on the mail notification.
				if (pCabeceras.getOperadorenvia().equals(_XML_ENAGAS))
				{
					str_comentarioHistorico =  CTE_COMENT_PROG_RECIBIDAS_ENAGAS;
					codUsuario = CenShpShared.searchCodeShp(conn, _errorBundle, _XML_ENAGAS, _CTE_TIPO_USUARIO);
					lon_codUsuarioHistorico = codUsuario;
					bSendMail = true;
				}
				else if(pCabeceras.getOperadorenvia().equals(_XML_SAGGAS))
				{
					codUsuario = CenShpShared.searchCodeShp(conn, _errorBundle, _XML_SAGGAS, _CTE_TIPO_USUARIO);
					str_comentarioHistorico =  CTE_COMENT_PROG_ENVIADAS_ENAGAS;
					lon_codUsuarioHistorico = codUsuario;
				}

				pPlanif.setIdGcCabeceras(id_gc_cabecera);
				pPlanif.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
				pPlanif.setFecHorCreacionExtended(new java.sql.Date(new java.util.Date().getTime()));
				pPlanif.setCodUsuarioAct(_strLoginName);
				pPlanif.setProgramaAct("com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones");

				eXml = eProgramacion.getChild("tipo");
				if (eXml == null)
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullPR")+" tipo", CenShpShared.ERROR_CODE);
				else if ("".equals(eXml.getText()))
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullPR")+" tipo", CenShpShared.ERROR_CODE);
				try
				{
					strField = StringHelper.replaceString(eXml.getText()," ","");
					if(strField.length() != 1)
						throw new BusinessRuleException((String) _errorBundle.getString("ErrorFieldLengthXmlProgPR")+" tipo", CenShpShared.ERROR_CODE);
					else
					{
						pPlanif.setTipoProg(strField);
						strProgType = strField;
					}
				}
				catch (BusinessRuleException e)
				{
					throw e;
				}
				catch (Exception e)
				{
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgPR")+" tipo", CenShpShared.ERROR_CODE);
				}

				eXml = eProgramacion.getChild("tiporv");
				if (eXml == null)
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullPR")+" tiporv", CenShpShared.ERROR_CODE);
				else if ("".equals(eXml.getText()))
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullPR")+" tiporv", CenShpShared.ERROR_CODE);
				try
				{
					strField = StringHelper.replaceString(eXml.getText()," ","");
					if(strField.length() != 1)
						throw new BusinessRuleException((String) _errorBundle.getString("ErrorFieldLengthXmlProgPR")+" tiporv", CenShpShared.ERROR_CODE);
					else
						pPlanif.setTiporv(strField);
				}
				catch (BusinessRuleException e)
				{
					throw e;
				}
				catch (Exception e)
				{
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgPR")+" tiporv", CenShpShared.ERROR_CODE);
				}

				eXml = eProgramacion.getChild("mercado");
				if (eXml == null)
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullPR")+" mercado", CenShpShared.ERROR_CODE);
				else if ("".equals(eXml.getText()))
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullPR")+" mercado", CenShpShared.ERROR_CODE);
				try
				{
					strField = StringHelper.replaceString(eXml.getText()," ","");
					if(strField.length() != 1)
						throw new BusinessRuleException((String) _errorBundle.getString("ErrorFieldLengthXmlProgPR")+" mercado", CenShpShared.ERROR_CODE);
					else
						pPlanif.setMercado(strField);
				}
				catch (BusinessRuleException e)
				{
					throw e;
				}
				catch (Exception e)
				{
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgPR")+" mercado", CenShpShared.ERROR_CODE);
				}

				eXml = eProgramacion.getChild("estructura");
				if (eXml == null)
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullPR")+" estructura", CenShpShared.ERROR_CODE);
				else if ("".equals(eXml.getText()))
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullPR")+" estructura", CenShpShared.ERROR_CODE);
				try
				{
					strField = StringHelper.replaceString(eXml.getText()," ","");
					if(strField.length() != 1)
						throw new BusinessRuleException((String) _errorBundle.getString("ErrorFieldLengthXmlProgPR")+" estructura", CenShpShared.ERROR_CODE);
					else
						pPlanif.setEstructura(strField);
				}
				catch (BusinessRuleException e)
				{
					throw e;
				}
				catch (Exception e)
				{
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgPR")+" estructura", CenShpShared.ERROR_CODE);
				}

				eXml = eProgramacion.getChild("solicitante");
				if (eXml == null)
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullPR")+" solicitante", CenShpShared.ERROR_CODE);
				else if ("".equals(eXml.getText()))
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullPR")+" solicitante", CenShpShared.ERROR_CODE);
				try
				{
					long code = 0L;
					strField = StringHelper.replaceString(eXml.getText()," ","");
					if(strField.length() < 1 || strField.length() > 10)
						throw new BusinessRuleException((String) _errorBundle.getString("ErrorFieldLengthXmlProgPR")+" solicitante", CenShpShared.ERROR_CODE);
					else
					{
						// A code of 0 leaves idCliente unset.
						code = CenShpShared.searchCodeShp(conn, _errorBundle, strField, _CTE_TIPO_CLIENTE);
						if(code != 0L)
							pPlanif.setIdCliente(code);
					}
				}
				catch (BusinessRuleException e)
				{
					throw e;
				}
				catch (Exception e)
				{
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgPR")+" solicitante", CenShpShared.ERROR_CODE);
				}

				strCodigo = "";
				eXml = eProgramacion.getChild("codigo");
				if (eXml == null)
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullPR")+" codigo", CenShpShared.ERROR_CODE);
				else if ("".equals(eXml.getText()))
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullPR")+" codigo", CenShpShared.ERROR_CODE);
				try
				{
					strField = StringHelper.replaceString(eXml.getText()," ","");
					if(strField.length() < 1 || strField.length() > 10)
						throw new BusinessRuleException((String) _errorBundle.getString("ErrorFieldLengthXmlProgPR")+" codigo", CenShpShared.ERROR_CODE);
					else
					{
						pPlanif.setCodigo(strField);
						strCodigo = strField;
					}
				}
				catch (BusinessRuleException e)
				{
					throw e;
				}
				catch (Exception e)
				{
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgPR")+" codigo", CenShpShared.ERROR_CODE);
				}

				eXml = eProgramacion.getChild("version");
				if (eXml == null)
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullPR")+" version", CenShpShared.ERROR_CODE);
				else if ("".equals(eXml.getText()))
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgNullPR")+" version", CenShpShared.ERROR_CODE);
				try
				{
					strField = StringHelper.replaceString(eXml.getText()," ","");
					// One to three characters, so a positive version is at most 999.
					if(strField.length() < 1 || strField.length() > 3)
						throw new BusinessRuleException((String) _errorBundle.getString("ErrorFieldLengthXmlProgPR")+" version", CenShpShared.ERROR_CODE);
					else
					{
						lVersion = (new Long(strField)).longValue();
						pPlanif.setVersion(lVersion);
					}
				}
				catch (BusinessRuleException e)
				{
					throw e;
				}
				catch (Exception e)
				{
					throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProgPR")+" version", CenShpShared.ERROR_CODE);
				}

				// Las comillas simples del codigo se escapan para no alterar la consulta
				vectorProg  = CenshpGcPlanif.search(conn, "CODIGO='"+StringHelper.replaceString(strCodigo,"'","''")+"'", null);
				if(vectorProg.size() > 0)
				{
					CenshpGcPlanif aux = null;
					for(int i = 0; i < vectorProg.size(); i++) {
						aux =  (CenshpGcPlanif)vectorProg.get(i);
						if(aux == null)
							throw new BusinessRuleException((String)_errorBundle.getString("ErrorSearchDeletePlanifDet"), CenShpShared.ERROR_CODE);
						// An incoming version lower than any stored row with the same codigo
						// rejects the document. An equal or higher version deletes the stored row
						// and its details, so the new one replaces it.
						if(lVersion < aux.getVersion())  
						{
							throw new BusinessRuleException((String)_errorBundle.getString("ErrorVersionXml"), CenShpShared.ERROR_CODE);
						}
						else
						{
							//Si la actual es mayor la borramos si no damos error
							deleteDet(conn, aux.getIdGcPlanif());
							aux.delete(conn);
						}
					}
				}

				eDiadegasLista = eProgramacion.getChild("diadegaslista");
				diadegasList = eDiadegasLista.getChildren();

				//Para cada elemento diadegaLista de eDiadegasLista do
				Iterator ite2 = diadegasList.iterator();
				calMenorDiaGas = null;
				String str_dateClose = "";
				Calendar calDateClose = Calendar.getInstance();
				java.sql.Date datecloseSql = null;
				new CenShpPeriodosEstadoHelper();
				while (ite2.hasNext())
				{
					eDiadegas = (Element)ite2.next();
					try
					{
						// fecha must be yyyy-mm-dd; a missing attribute or any other format fails
						// Date.valueOf and is reported as a diadegas error.
						strFecha = eDiadegas.getAttributeValue("fecha");
						_log.trace("saveXml.diadegas->fecha="+strFecha+";");
						diadegasSql = java.sql.Date.valueOf(strFecha);
						calDiaGas.setTime(new java.util.Date(diadegasSql.getTime()));
						//Cojer la menor fecha de todas las fechas
						if(calMenorDiaGas == null)
						{
							calMenorDiaGas = Calendar.getInstance();
							calMenorDiaGas.setTime(new java.util.Date(diadegasSql.getTime()));
						}
						else if(calDiaGas.after(calMenorDiaGas))
						{
							//Si es mayor NO hacer nada                (ya la tengo guardada)
						}
						else
						{
							//Si es menor, esta sera la nueva menor fecha
							calMenorDiaGas.setTime(calDiaGas.getTime());
						}
					}
					catch (Exception e)
					{
						throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProg")+" diadegas", CenShpShared.ERROR_CODE);
					}

					str_dateClose = CenShpPeriodosEstadoHelper.getDateFinPeriodClosed(conn, _errorBundle);
					// Only the first ten characters, the yyyy-mm-dd part, are kept so that
					// Date.valueOf accepts them.
					str_dateClose = str_dateClose.substring(0,10);
					datecloseSql = java.sql.Date.valueOf(str_dateClose);
					calDiaGas.setTime(new java.util.Date(diadegasSql.getTime()));
					calDateClose.setTime(new java.util.Date(datecloseSql.getTime()));
					// The gas day must be strictly later than the end of the closed period; a day
					// equal to it is rejected.
					if(calDateClose.before(calDiaGas))
					{
						//Si la fecha de planificacion es posterior a la fecha de cierre
					}
					else
					{
						throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldCloseDateXmlProg"), CenShpShared.ERROR_CODE);
					}
					try
					{
						Element eXmlObs = eDiadegas.getChild("observaciones");
						// Each gas day with non-empty text overwrites the previous value, so the
						// last such day wins for rows copied afterwards.
						if (eXmlObs != null && !eXmlObs.getText().equals(""))
						{
							pPlanif.setObservaciones(eXmlObs.getText());
						}
					}
					catch (Exception e)
					{
						throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProg")+" observaciones", CenShpShared.ERROR_CODE);
					}
					try
					{
						Element eXmlObs = eDiadegas.getChild("observacionesviabilidad");
						if (eXmlObs != null && !eXmlObs.getText().equals(""))
						{
							pPlanif.setObservViabilidad(eXmlObs.getText());
						}
					}
					catch (Exception e)
					{
						throw new BusinessRuleException((String)_errorBundle.getString("ErrorFieldXmlProg")+" observacionesviabilidad", CenShpShared.ERROR_CODE);
					}

					String strCodeClient = pPlanif.getIdCliente()+"";
					HashMap hmValorCont = new HashMap();
					hmValorCont = execQuerySearchContratosVigente(_conn, strCodeClient, strFecha,_errorBundle);
					eLista = eDiadegas.getChild("cargacisternaslista");
					if(eLista != null)
					{
						// Monthly and weekly programmes get one planif row per list kind. It is
						// created on the first gas day that carries that list and reused for later
						// days. Other types get a fresh row per gas day. The prim flags are reset
						// after each programacion.
						if(primCisterna && (strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL)))
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_CARGACISTERNAS);
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							planifArray.add(pPlanif_Clone);
							id_gc_planif_cis = pPlanif_Clone.getIdGcPlanif();
							primCisterna = false;
						}
						else if(strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL))
						{
						}
						else
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_CARGACISTERNAS);
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							planifArray.add(pPlanif_Clone);
							id_gc_planif_cis = pPlanif_Clone.getIdGcPlanif();
						}
						// Details are only collected here; they are inserted after the planif rows
						// they reference.
						saveXmlCargacisternasLista(id_gc_planif_cis, diadegasSql, eLista, planifDetArray, conn, _errorBundle,hmValorCont);
					}

					eLista = eDiadegas.getChild("regasificacionlista"); 
					if(eLista != null)
					{ 
						if(primRegasif && (strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL)))
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_REGASIFICACION);
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							planifArray.add(pPlanif_Clone);
							id_gc_planif_reg = pPlanif_Clone.getIdGcPlanif();
							primRegasif = false;
						}
						else if(strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL))
						{

						}
						else
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_REGASIFICACION);
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							planifArray.add(pPlanif_Clone);
							id_gc_planif_reg = pPlanif_Clone.getIdGcPlanif();
						}
						saveXmlRegasificacionLista(id_gc_planif_reg, diadegasSql, eLista, planifDetArray, conn, _errorBundle, hmValorCont);
					}
					
					eLista = eDiadegas.getChild("serviciobuquelista"); 
					if(eLista != null)
					{ 
						if(primBuque && (strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL)))
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_SERVICIOBUQUE);
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							id_gc_planif_buque = pPlanif_Clone.getIdGcPlanif();
							planifArray.add(pPlanif_Clone);
							primBuque = false;
						}
						else if(strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL))
						{

						}
						else
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_SERVICIOBUQUE);
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							planifArray.add(pPlanif_Clone);
							id_gc_planif_buque = pPlanif_Clone.getIdGcPlanif();
						}
						saveXmlServiciobuqueLista(id_gc_planif_buque, diadegasSql, eLista, planifDetArray, conn, _errorBundle, hmValorCont);
					}

					eLista = eDiadegas.getChild("compraventalista"); 
					if(eLista != null)
					{
						if(primCompra && (strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL)))
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_COMPRAVENTA);
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							planifArray.add(pPlanif_Clone);
							id_gc_planif_compra = pPlanif_Clone.getIdGcPlanif();
							primCompra = false;
						}
						else if(strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL))
						{

						}
						else
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_COMPRAVENTA);
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							planifArray.add(pPlanif_Clone);
							id_gc_planif_compra = pPlanif_Clone.getIdGcPlanif();
						}
						saveXmlCompraventaLista(id_gc_planif_compra, diadegasSql, eLista, planifDetArray, conn, _errorBundle, hmValorCont);
					}

					eLista = eDiadegas.getChild("entradalista"); 
					if(eLista != null)
					{
						if(primEntrada && (strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL)))
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_ENTRADA);
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							planifArray.add(pPlanif_Clone);
							id_gc_planif_in = pPlanif_Clone.getIdGcPlanif();
							primEntrada = false;
						}
						else if(strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL))
						{

						}
						else
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_ENTRADA);
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							planifArray.add(pPlanif_Clone);
							id_gc_planif_in = pPlanif_Clone.getIdGcPlanif();
						}
						saveXmlEntradaLista(id_gc_planif_in, diadegasSql, eLista, planifDetArray, conn, _errorBundle, hmValorCont);
					}

					eLista = eDiadegas.getChild("salidalista"); 
					if(eLista != null)
					{
						if(primSalida && (strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL)))
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_SALIDA);
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							planifArray.add(pPlanif_Clone);
							id_gc_planif_out = pPlanif_Clone.getIdGcPlanif();
							primSalida = false;
						}
						else if(strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL))
						{

						}
						else
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_SALIDA);
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							planifArray.add(pPlanif_Clone);
							id_gc_planif_out = pPlanif_Clone.getIdGcPlanif();
						}
						// Salida also collects hourly rows, which are inserted after all details.
						saveXmlSalidaLista(id_gc_planif_out, diadegasSql, eLista, planifDetArray, planifDetHoraArray, conn, _errorBundle,hmValorCont);
					}
				}

				// Resetting the flags makes the next programacion create its own rows instead of
				// reusing ids from this one.
				primCisterna = true;
				primRegasif = true;
				primBuque = true;
				primCompra = true;
				primEntrada = true;
				primSalida = true;

				// Comprobar fecha de las diadegaLista => asignar la fecha a FechaInicio y fecha a FechaFin de Programacion (calDiaGas).

				if(strProgType.equals(_CTE_PROGRAMACION_MENSUAL))
				{
					// calMenorDiaGas is still null when diadegaslista has no children, so monthly
					// and weekly types fail here and the generic handler rolls back the whole
					// document.
					int month = calMenorDiaGas.get(Calendar.MONTH);
					int year = calMenorDiaGas.get(Calendar.YEAR);

					calMenorDiaGas.set(year, month,1,0, 0, 0);
					calMenorDiaGas.set(Calendar.MILLISECOND, 0);

					diadegasSql.setTime(calMenorDiaGas.getTime().getTime());
					pPlanif.setFechaInicial(diadegasSql);

					// Day 0 of month+3 rolls back, through the lenient Calendar, to the last day
					// of month+2. A monthly programme therefore spans three whole calendar months
					// starting on day 1 of its earliest month: an earliest gas day in January
					// gives day 1 of January to the last day of March. A month+3 beyond December
					// carries into the next year.
					calMenorDiaGas.set(year, month+3,0,0,0,0);
					calMenorDiaGas.set(Calendar.MILLISECOND, 0);
					diadegasSql.setTime(calMenorDiaGas.getTime().getTime());

					pPlanif.setFechaFinal(diadegasSql);
				}
				else if(strProgType.equals(_CTE_PROGRAMACION_SEMANAL))
				{
					diadegasSql.setTime(calMenorDiaGas.getTime().getTime());
					pPlanif.setFechaInicial(diadegasSql);

					int month = calMenorDiaGas.get(Calendar.MONTH);
					int year = calMenorDiaGas.get(Calendar.YEAR);
					int day = calMenorDiaGas.get(Calendar.DATE);

					// Adding 6 to the day lets the lenient Calendar carry into the next month or
					// year, so a weekly programme covers seven days inclusive from its earliest
					// gas day. An earliest day 28 of a 30-day month ends on day 4 of the next
					// month.
					calMenorDiaGas.set(year, month, (day + 6),0,0,0);
					calMenorDiaGas.set(Calendar.MILLISECOND, 0);

					diadegasSql.setTime(calMenorDiaGas.getTime().getTime());
					pPlanif.setFechaFinal(diadegasSql);
				}
				else
				{
					// Types other than monthly and weekly take both ends from diadegasSql, which
					// holds the gas day of the last diadegas element read, not the earliest.
					pPlanif.setFechaInicial(diadegasSql);
					pPlanif.setFechaFinal(diadegasSql);
				}

				// pPlanif itself is never inserted. Only its copies in planifArray are, once they
				// have received the computed dates, the state and a zero congestion flag.
				CenshpGcPlanif pPlanifAux = null;
				for(int i = 0; i < planifArray.size(); i++)
				{
					pPlanifAux = (CenshpGcPlanif)planifArray.get(i);
					if(pPlanifAux != null)
					{
						pPlanifAux.setFechaInicial(pPlanif.getFechaInicial());
						pPlanifAux.setFechaFinal(pPlanif.getFechaFinal());
						// Rows from _XML_ENAGAS start pending validation; rows from any other
						// sender start validated.
						if((_XML_ENAGAS).equals(pCabeceras.getOperadorenvia()))
						{
							pPlanifAux.setEstado(new Long(_ESTADO_PDT_VALIDAR));
						}
						else
						{
							pPlanifAux.setEstado(new Long(_ESTADO_VALIDADA));
						}
						
					
						pPlanifAux.setFlagCongestion(0L);
						pPlanifAux.insert(conn);
						// One history row per inserted planif, recording its state, the sender's
						// user code, its version and the comment chosen by sender.
						pPlanifHistorico = new CenshpGcPlanifHistorico();
						pPlanifHistorico.setEstado(pPlanifAux.getEstado());
						pPlanifHistorico.setUsuario(Long.toString(lon_codUsuarioHistorico));
						pPlanifHistorico.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
						pPlanifHistorico.setFecHorCreacionExtended(new java.sql.Date(new java.util.Date().getTime()));
						pPlanifHistorico.setCodUsuarioAct(_strLoginName);
						pPlanifHistorico.setProgramaAct("com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones");
						pPlanifHistorico.setCodigo(pPlanifAux.getCodigo());
						pPlanifHistorico.setDetalle(pPlanifAux.getDetalle());
						pPlanifHistorico.setComentarios(str_comentarioHistorico);
						pPlanifHistorico.setOptimistLock(1L);
						pPlanifHistorico.setVersion(Long.toString(pPlanifAux.getVersion()));
						pPlanifHistorico.newId(conn);
						pPlanifHistorico.insert(conn);												
					}
				}

				for(int i = 0; i < planifDetArray.size(); i++)
				{
					pPlanifDet = (CenshpGcPlanifDet)planifDetArray.get(i);
					if(pPlanifDet != null)
					{
						
						// getDiaGas().toString() must give yyyy-mm-dd for Date.valueOf; anything
						// else throws IllegalArgumentException, which reaches the format-error
						// handler.
						strFechaDiaGas=pPlanifDet.getDiaGas().toString();
						dateSql=java.sql.Date.valueOf(strFechaDiaGas);
						dateSqlAnt=java.sql.Date.valueOf(strfechaAnt);
						
						calDate.setTime(new java.util.Date(dateSql.getTime()));
						calDateAnt.setTime(new java.util.Date(dateSqlAnt.getTime()));
						
						// strfechaAnt keeps the earliest gas day among the inserted details. The
						// first detail replaces the sentinel, and later ones replace it only when
						// they are not after it: days 5, 3, 7 give 5, 3, 3. It is not reset
						// between programaciones, so it holds the minimum over the document so
						// far.
						if(!calDateAnt.before(calDate) && i > 0)
						{
							strfechaAnt=strFechaDiaGas;
						}
						else if(i==0)
						{
							strfechaAnt=strFechaDiaGas;
						}
						
						
						pPlanifDet.insert(conn);
					}
				}
				for(int i = 0; i < planifDetHoraArray.size(); i++)
				{
					pPlanifDetHora = (CenshpGcPlanifDetHora)planifDetHoraArray.get(i);
					if(pPlanifDetHora != null)
					{	
						pPlanifDetHora.insert(conn);
					}					
				}
				
				//calculo la menor fecha para un nuevo shp report data
				CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_PLANTA, _errorBundle), 1,strfechaAnt);				
				
				// The operating-agreements report date is updated only when this global constant
				// equals "1".
				if (CenShpShared.getGlobalCteString(conn, "SHP_ACTIVATE_MANAGEMENT_OBA", _errorBundle).equals("1"))
				{
					CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_ACUERDOS_OPER, _errorBundle), 1,strfechaAnt);	
				}				
				CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_CONTRATO, _errorBundle), 1,strfechaAnt);
				CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_TRANSPORTE, _errorBundle), 1,strfechaAnt);
				CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_INF_DIARIO, _errorBundle), 1,strfechaAnt);	
				CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_INF_DAGREGADO, _errorBundle), 1,strfechaAnt);
				// Lists are emptied after their rows are inserted so the next programacion does
				// not insert them again.
				planifArray.clear();
				planifDetArray.clear();
				planifDetHoraArray.clear();
			}
			// Mail goes out only for _XML_ENAGAS senders on a pooled connection, and it is sent
			// before the commit.
			if(!callManagementFile && bSendMail) 
				sendMailNotification(conn);

			conn.commit();
			_log.trace("<--COMMIT saveXML(Document)-->");
		}
		catch (SQLException e)
		{
			_log.error(e.toString());
			e.printStackTrace();
			try
			{
				conn.rollback();
				_log.trace("<--ROLLBACK1 saveXML(Document)-->");
			}
			catch (Exception e2)
			{
				_log.error(e2.toString());
			}
			throw new BusinessRuleException((String)_errorBundle.getString("ErrorDatabase"), CenShpShared.ERROR_CODE);
		}
		catch (IllegalArgumentException e)
		{
			_log.error(e.toString());
			e.printStackTrace();
			try
			{
				conn.rollback();
				_log.trace("<--ROLLBACK2 saveXML(Document)-->");
			}
			catch (Exception e2)
			{
				_log.error(e2.toString());
			}
			throw new BusinessRuleException((String)_errorBundle.getString("ErrorInvalidValueFormat"), CenShpShared.ERROR_CODE);
		}
		catch(BusinessRuleException e)
		{
			_log.error(e.toString());
			try
			{
				conn.rollback();
				_log.trace("<--ROLLBACK3 saveXML(Document)-->");
			}
			catch (Exception e2)
			{
				_log.error(e2.toString());
			}
			throw e;
		}
		catch (Exception e)
		{
			_log.error(e.toString());
			try
			{
				conn.rollback();
				_log.trace("<--ROLLBACK4 saveXML(Document)-->");
			}
			catch (Exception e2)
			{
				_log.error(e2.toString());
			}
			throw new BusinessRuleException((String)_errorBundle.getString("ErrorReadXMLProgList") + e.toString(), CenShpShared.ERROR_CODE);
		}
		finally
		{
			// Only the pooled connection is freed. _conn is cleared on both paths, so a caller
			// sharing its connection must set it again before each call.
			if(!callManagementFile)
			{
				dbPool.freeConnection(CenShpShared.DB, "com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones", conn);
				_conn = null;
			}
			else
			{
				_conn = null;
			}
		}
		_log.trace("<-- End saveXML(Document) -->");
	}

 

}
