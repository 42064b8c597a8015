package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdinst.helper.CenBdiCreateModifyElementHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpePafuPresupAltaModHelper;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupCurvaCarac;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupForm;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupGestion;
import com.cydenex.ocen.operacion.servlets.CenOpePafuPresupAltaModRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePafuPresupAltaModResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePafuPresupAltaModRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePafuPresupAltaModResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Service that creates or modifies a fuel-budget record from the request. It also rewrites the
 * record's dependent data (start-ups, tabs, tables, polynomials, curves, corrections and tags) and
 * writes a history entry.
 */
public class CenOpePafuPresupAltaMod extends CenOpeStandardService {

   // Commands
   private static final int INPUT = 0;
   //End of Commands

   private static final int ERROR_BUSSINES_CODE = -100;
   private static final String CORRUPTED_REGISTER = "CorruptedRegister";

   public CenOpePafuPresupAltaMod() {
      super();
   }

   //	java.lang.Object
   public String toString() {
      return ObjectAnalyzer.toString(this, false, true);
   }



   /**
    * Business Rule.
    * Executes the business rule included in the service.
    *
    * @param oEO The object made up of useful data to execute the business rule included in the service
    */
   public void executeBusiness(ExecuteObject oEO) throws CenBusinessRuleException {
	   executeBusinessImpl(oEO);
   }

   /**
    * Runs inside the connection held by oEO and commits only after every write has succeeded.
    * Known request, format, database and corrupted-register errors are turned into
    * CenBusinessRuleException.
    */
   private void executeBusinessImpl(ExecuteObject oEO) throws CenBusinessRuleException {

	  //Request
	  CenOpePafuPresupAltaModRequestDOMImpl oRequestValue = (CenOpePafuPresupAltaModRequestDOMImpl) oEO.getRequest();

	  ICenOpePafuPresupAltaModRequest.Presup rqPresup = null;
	  ICenOpePafuPresupAltaModRequest.Presup.CaractGrupo  rqCaract = null;
	  ICenOpePafuPresupAltaModRequest.Presup.ControlArranque rqControl = null;
	  ICenOpePafuPresupAltaModRequest.Presup.DatosPresup rqDatos = null;
	  ICenOpePafuPresupAltaModRequest.Presup.ListaArranques rqArranques = null;
	  ICenOpePafuPresupAltaModRequest.Presup.ListaCurvas rqCurvas = null;
	  ICenOpePafuPresupAltaModRequest.Presup.ListaTabla rqTabla = null;
	  ICenOpePafuPresupAltaModRequest.Presup.ListaPol rqListaPol = null;
	  ICenOpePafuPresupAltaModRequest.Presup.ListaTags rqTags = null;
	  ICenOpePafuPresupAltaModRequest.Presup.DatosPestanas rqDatosPestanas = null;
	  ICenOpePafuPresupAltaModRequest.Presup.DatosPestanas.Pestana rqPestana = null;
	  ICenOpePafuPresupAltaModRequest.Presup.ListaCorrHumedad rqCorrH = null;
	  ICenOpePafuPresupAltaModRequest.Presup.ListaCorrPostComb rqCorrPostC = null;

	  //Result
	  ICenOpePafuPresupAltaModResult oResultValue = null;
	  ICenOpePafuPresupAltaModResult.Presup rsPresup = null;

	  //Variables
	  String sWhere = "";
	  List vAux = null;
	  List vList = null;

	  //objetos para guardar registros
	  CenopePafuPresupGestion pPresupGest = null;
	  CenopePafuPresupForm pForm = null;

	  Log logInstance = Log.getInstance();
	  Calendar cal = Calendar.getInstance();
	  boolean booNuevo = false;

	  try {

			//1. Valida que en un request TDO se encuentren todos aquellos campos obligatorios establecidos en el DTD y definitos mediante modificadores de tipo ICU (*).
			oRequestValue.validateMandatoryFields();

			rqPresup = oRequestValue.getPresup();

			//2.Comprobar si existe un presup con el mismo nodo asociado y año, o no.
			if (rqPresup.existsCarga() && rqPresup.getCarga()) {
				//Buscar objetos por codNodo y año.
				//Para no duplicar datos, borramos lo antiguo y modificamos lo nuevo.
				sWhere = "COD_NODO_ASOCIADO = " + rqPresup.getCodNodoAsociado() +
						 " AND ANIO = " + rqPresup.getAnio();

				vAux = CenopePafuPresupGestion.search(oEO.getConnection(), sWhere,
										  "");
				// No budget exists yet for this node and year, so a new one is created and later
				// inserted.
				if (vAux.isEmpty()) {
					//No hay nada, hay que crear un elemento
					booNuevo = true;
					//Crear registro

					pPresupGest = new CenopePafuPresupGestion();
					pPresupGest.newId(oEO.getConnection());
				}
				else {
					pPresupGest = (CenopePafuPresupGestion)vAux.get(0);
					//borrar todo lo referente al objeto, parametros arranques, compensacion, tabla, pol y curvas
					CenOpePafuPresupAltaModHelper.deleteDataPresup(oEO, pPresupGest);

				}
			}
			else {

				// An id of -1 means the client is sending a new budget. Any other id is looked up
				// and the matching row is modified.
				if (rqPresup.getIdPafuPresupuesto() != -1) {
					//Buscar objetos por IdParam.
					sWhere = "ID_PAFU_PRESUPUESTO = " + rqPresup.getIdPafuPresupuesto();

					vAux = CenopePafuPresupGestion.search(oEO.getConnection(), sWhere,
											  "");
					if (!vAux.isEmpty()) {
						pPresupGest = (CenopePafuPresupGestion)vAux.get(0);
					}
					else {
						throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, CORRUPTED_REGISTER, oEO.getBundleValue(CORRUPTED_REGISTER));
					}


				}
				else {
					//No hay nada, hay que crear un elemento
					booNuevo = true;

					//Crear registro
					pPresupGest = new CenopePafuPresupGestion();
					pPresupGest.newId(oEO.getConnection());

				}			
			}




			//Sacar todos los datos del Request.
			pPresupGest.setCodNodoAsociado(rqPresup.getCodNodoAsociado());
			pPresupGest.setAnio(rqPresup.getAnio());

			// Only the value 1 marks the budget as validated. Every other value, including 0,
			// stores false.
			if(rqPresup.getValidado() == 1) {
				pPresupGest.setValidado(true);
			}
			else {
				pPresupGest.setValidado(false);
			}

			if(rqPresup.existsCaractGrupo()) {
				rqCaract = rqPresup.getCaractGrupo();

				if(rqCaract.existsMinimoTec()) {
					pPresupGest.setMinTecnico(rqCaract.getMinimoTec());
				}
				if(rqCaract.existsPlenaCarga()) {
					pPresupGest.setPlenaCarga(rqCaract.getPlenaCarga());
				}
				if(rqCaract.existsPotMax()) {
					pPresupGest.setPotMaxima(rqCaract.getPotMax());
				}
			}

			rqControl  = rqPresup.getControlArranque();


			if(rqControl.existsMinimo()) {
				pPresupGest.setMinParada(rqControl.getMinimo());
			}
			if(rqControl.existsPotCont()) {
				pPresupGest.setPotContador(rqControl.getPotCont());
			}
			if(rqControl.existsPromProx()) {
				pPresupGest.setPromedioProx(rqControl.getPromProx());
			}
			if(rqControl.existsPromArr()) {
				pPresupGest.setPromedioArr(rqControl.getPromArr());
			}
			if(rqControl.existsInicio()) {
				pPresupGest.setInicioArranque(rqControl.getInicio());
			}

			rqDatos = rqPresup.getDatosPresup();

			if(rqDatos.existsGasPcs()) {
				pPresupGest.setGasPcs(rqDatos.getGasPcs());
			}

			if(rqDatos.existsEnergiaNeta()) {
				pPresupGest.setEnergiaNeta(rqDatos.getEnergiaNeta());
			}

			// In load mode the average PCS is computed from the node and year, and the request's
			// PcsPci is ignored. If the computation returns null, the value already on the record
			// is kept.
			if (rqPresup.getCarga()) {
				Double value = null;

				value = CenOpePafuPresupAltaModHelper.getPromedioPcs(rqPresup.getCodNodoAsociado(),
					                       							   rqPresup.getAnio(),oEO);
				//Si estamos en modo de carga, sólo modificamos el promedioPcs (no tocamos Pcs/Pci)
				if (value != null) {
					pPresupGest.setPromedioPcs(value);
				}

			}
			else {
				if(rqDatos.existsPcsPci()) {
					pPresupGest.setPromedioPcs(rqDatos.getPcsPci());
				}

			}

			if(rqDatos.existsPolinomio()) {
				pPresupGest.setPolinomio(rqDatos.getPolinomio());
			}

			if(rqDatos.existsTabla()) {
				pPresupGest.setTabla(rqDatos.getTabla());
			}

			if(rqDatos.existsMultiplica()) {
				pPresupGest.setMultiplica(rqDatos.getMultiplica());
			}

			if(rqDatos.existsDivide()) {
				pPresupGest.setDivide(rqDatos.getDivide());
			}

			if(rqDatos.existsCompresor()) {
				pPresupGest.setCompresor(rqDatos.getCompresor());
			}

			pPresupGest.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
			pPresupGest.setUpdateUser(Long.toString(oRequestValue.getUser().getId()));
			// The update program is recorded as this class's fully qualified name.
			pPresupGest.setUpdateProgram(new CenOpePafuPresupAltaMod().getClass().getName());

			if (booNuevo) {
				//INSERT!
				pPresupGest.setCreateDateExtended(new Date(new java.util.Date().getTime()));

				//insert.
				pPresupGest.newId(oEO.getConnection());
				pPresupGest.insert(oEO.getConnection());

			}
			else {
				//UPDATE!
				if (rqPresup.existsCarga() && rqPresup.getCarga()) {
					// A load has no client-side lock value, so the value read from the stored row
					// is passed back to the update.
					pPresupGest.setOptimistLock(pPresupGest.getOptimistLock());
				}
				else {
					// Outside load mode the lock value the client received earlier is passed to
					// the update.
					pPresupGest.setOptimistLock(rqPresup.getOptimistLock());
				}
				//update
				pPresupGest.update(oEO.getConnection());
			}


			// Al modificar un Presupuesto que se encuentra DENTRO del plazo para modificarlo
			// (presup del año en curso) se pone la información en tablas auxiliares
			// para que se compare a través de un informe de pendientes
			if (!booNuevo && rqPresup.getAnio() == (long)cal.get(cal.YEAR)) {

				// Runs only when modifying an existing budget of the current calendar year. Every
				// form row of the node is flagged as pending, so the change shows up in the
				// pending-changes report.
				vList = CenopePafuPresupForm.search(oEO.getConnection(),
				                                     "ID_SECUENCIAL_ELEMENTOS = " +rqPresup.getCodNodoAsociado(),
				                                     "");
				for (int i = 0; i < vList.size(); i++) {
					pForm = (CenopePafuPresupForm)vList.get(i);

					pForm.setPendiente(true);
					pForm.setUpdateUser(String.valueOf(oRequestValue.getUser().getId()));
					pForm.setUpdateProgram(this.getClass().getName());
					pForm.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
					pForm.update(oEO.getConnection());
				}

			}

			//3. Introducir en la tabla M_PAFU_PRESUP_ARRANQUES el valor del promedio arranques por tipo de arranque
			rqArranques = rqPresup.getListaArranques();
			// Start-up averages per start type are written for the budget's id, which is final at
			// this point for both new and existing records.
			CenOpePafuPresupAltaModHelper.insertArranques(oEO, rqArranques, booNuevo, pPresupGest.getIdPafuPresupuesto());

			// In tab view, each tab writes its table, polynomial and curve rows under a 1-based
			// tab index (p + 1). The non-tab branch uses -1 as the index instead.
			if (CenOpeShared.getOpeActivaPresupVistaPestanas()) {
				//4.1.1	Insertar en la tabla M_PAFU_PRESUPUESTO un registro con los datos de compensación. Para cada pestaña tendremos
				//		un registro en la tabla M_PAFU_PRESUPUESTO
				rqDatosPestanas = rqPresup.getDatosPestanas();

				for (int p = 0; p < rqDatosPestanas.getPestanaCount(); p++) {

					rqPestana = rqDatosPestanas.getPestana(p);
					CenOpePafuPresupAltaModHelper.insertDatosPestana(oEO, rqPestana, pPresupGest.getIdPafuPresupuesto());

					// The Tabla flag in DatosPresup decides whether this tab's table rows are
					// written or removed. The same list is written for every tab.
					if (rqDatos.existsTabla() && rqDatos.getTabla()) {
						rqTabla = rqPresup.getListaTabla();
						CenOpePafuPresupAltaModHelper.insertTabla(oEO, rqTabla, booNuevo, pPresupGest.getIdPafuPresupuesto(),p+1);
					}
					else {
						// When the flag is off, the tab's stored rows are deleted, so a table
						// disabled by the client leaves no stale rows behind.
						CenOpePafuPresupAltaModHelper.deleteTabla(oEO, pPresupGest.getIdPafuPresupuesto(), p + 1);
					}
					if (rqDatos.existsPolinomio() && rqDatos.getPolinomio()) {
						rqListaPol = rqPresup.getListaPol();
						CenOpePafuPresupAltaModHelper.insertPol(oEO, rqListaPol, booNuevo, pPresupGest.getIdPafuPresupuesto(), p + 1);
					}
					else {
						CenOpePafuPresupAltaModHelper.deletePol(oEO, pPresupGest.getIdPafuPresupuesto(), p + 1);
					}
					//5.Insertar todas curvas que se incluyan en el request
					rqCurvas = rqPresup.getListaCurvas();
					CenOpePafuPresupAltaModHelper.insertCurvas(oEO, rqCurvas, booNuevo, pPresupGest.getIdPafuPresupuesto(), p + 1);
				}

				rqCorrH  = rqPresup.getListaCorrHumedad();
				CenOpePafuPresupAltaModHelper.insertCorrHumedad(oEO, rqCorrH, booNuevo, pPresupGest.getIdPafuPresupuesto(), rqPresup.getCodNodoAsociado());

				rqCorrPostC = rqPresup.getListaCorrPostComb();
				CenOpePafuPresupAltaModHelper.insertCorrPostComb(oEO, rqCorrPostC, booNuevo, pPresupGest.getIdPafuPresupuesto(), rqPresup.getCodNodoAsociado());

			}
			else{
				//1.Insertar en la tabla M_PAFU_PRESUPUESTO un registro con los datos de compensación
				if (rqPresup.existsListaTabla()) {
					rqTabla = rqPresup.getListaTabla();
					CenOpePafuPresupAltaModHelper.insertTabla(oEO, rqTabla, booNuevo, pPresupGest.getIdPafuPresupuesto(),-1);
				}
				else {
					CenOpePafuPresupAltaModHelper.deleteTabla(oEO, pPresupGest.getIdPafuPresupuesto(), -1);
				}
				if (rqPresup.existsListaPol()) {
					rqListaPol = rqPresup.getListaPol();
					CenOpePafuPresupAltaModHelper.insertPol(oEO, rqListaPol, booNuevo, pPresupGest.getIdPafuPresupuesto(), -1);
				}
				else {
					CenOpePafuPresupAltaModHelper.deletePol(oEO, pPresupGest.getIdPafuPresupuesto(), -1);
				}
				//2.Insertar todas curvas que se incluyan en el request
				rqCurvas = rqPresup.getListaCurvas();
				CenOpePafuPresupAltaModHelper.insertCurvas(oEO, rqCurvas, booNuevo, pPresupGest.getIdPafuPresupuesto(), -1);

				// Historic characteristics of the inventory element are updated only in the
				// non-tab branch.
				updateCaracteristicas(oEO, rqCurvas, pPresupGest);

			}

			rqTags = rqPresup.getListaTags();
			// The load flag is passed so the tag insert can follow the same load rules as the rest
			// of the budget.
			CenOpePafuPresupAltaModHelper.insertTags(oEO, rqTags, booNuevo, pPresupGest.getIdPafuPresupuesto(), rqPresup.getCarga());

			// A history entry is written for every save, both new and modified.
			CenOpePafuPresupAltaModHelper.insertHistorico(oEO, oRequestValue, pPresupGest.getIdPafuPresupuesto());

			//Result
			oResultValue = new CenOpePafuPresupAltaModResultDOMImpl();
			rsPresup = new ICenOpePafuPresupAltaModResult.Presup();

			rsPresup.setIdPafuPresupuesto(pPresupGest.getIdPafuPresupuesto());
			rsPresup.setOptimistLock(pPresupGest.getOptimistLock());

			oResultValue.setPresup(rsPresup);

			// The commit comes before the result is validated, so an InvalidResult raised
			// afterwards leaves the stored changes in place.
			oEO.commit();

			//Validar respuesta
			oResultValue.validateMandatoryFields();
			oEO.setBusinessObject(oResultValue);

	  }
	  catch (BusinessRuleException e) {
			// Every caught error is rethrown with code -100. The message key is looked up in the
			// resource bundle.
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, e.getErrorDescription(),e.getErrorDescription());
	  }
	  catch (InvalidRequest e) {
			String sErrorCode = "InvalidXMLFormat";
			// The InvalidXMLFormat message is formatted with INPUT (0) as its parameter. The
			// InvalidResult branch uses the message without a parameter.
			String sErrorDescription = String_helper.format(oEO.getBundleValue(sErrorCode),new Integer(INPUT));

			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sErrorCode, sErrorDescription);

	  }
	  catch (InvalidResult e) {
			String sErrorCode = "InvalidXMLFormat";
			String sErrorDescription = oEO.getBundleValue(sErrorCode);

			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sErrorCode, sErrorDescription);

	  }
	  catch (MissingMandatoryFieldException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String sErrorCode = "MissingMandatoryFieldInRequestXML";
			String sErrorDescription = oEO.getBundleValue(sErrorCode);

			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sErrorCode, sErrorDescription);

	  }
	  catch (InvalidValueFormatException e) {
			String sErrorCode = "InvalidRequestXMLFormat";
			String sErrorDescription = oEO.getBundleValue(sErrorCode);

			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sErrorCode, sErrorDescription);

	  }
	  catch (SQLException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String sErrorCode = "ErrorWhileOperatingDatabase";
			String sErrorDescription = oEO.getBundleValue(sErrorCode);

			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sErrorCode, sErrorDescription);

	  }
	  catch (GcgcCorruptedRegisterException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String sErrorCode = CORRUPTED_REGISTER;
			String sErrorDescription = oEO.getBundleValue(sErrorCode);

			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sErrorCode, sErrorDescription);

	  }

	}

	/**
	* Actualiza los valores de las características históricas.
 	* @param oEO				El objeto en el que se guardan los datos útiles para la ejecución
	* 							de las reglas de negocio incluidas en el servicio.
	* @param rqCurvas          Datos de curvas contenidos en el request hechos a la lista
	* @param pPresupGest		El objeto que ha sido trabajado
	* @exception CenBusinessRuleException, InvalidRequest, SQLException, BusinessRuleException
	 */
	private void updateCaracteristicas(ExecuteObject oEO,
		ICenOpePafuPresupAltaModRequest.Presup.ListaCurvas rqCurvas, 
		CenopePafuPresupGestion pPresupGest)
		throws CenBusinessRuleException, InvalidRequest, SQLException, BusinessRuleException {

		// The header is built once and reused for every characteristic update below.
		CenRqHeaderData oHeader = CenOpeComunHelper.getHeaderBdi(oEO);
		ICenOpePafuPresupAltaModRequest.Presup.ListaCurvas.Curva rqCurva = null;
		long lIdInventario = 0;
	
	
		// The characteristics belong to the inventory element of the budget's node, so its
		// inventory id is read first.
		lIdInventario = CenbdeElementos.read(oEO.getConnection(),
					pPresupGest.getCodNodoAsociado()).getIdSecuencialInventario();
	
		//Debe insertarse o modificarse el conjunto de características con la fecha de 1 de enero del año.
		Calendar cal = Calendar.getInstance();
		// The change date is set to 1 January, 00:00:00 of the budget year. For example, year Y
		// gives Y-01-01 00:00:00.
		cal.set((int)pPresupGest.getAnio(), cal.JANUARY, 1, 0, 0,0);
		// The instance starts at the current time, so milliseconds must be cleared as well, or the
		// date would carry the current milliseconds.
		cal.set(cal.MILLISECOND, 0);
	
		int year = Calendar.getInstance().get(cal.YEAR);
		int yearPresup = cal.get(cal.YEAR);
	
		Date daFecCambio = new Date(cal.getTime().getTime()); // 1 de enero
	
		// Budgets for future years do not touch the historic characteristics. The current year and
		// past years do.
		if (year >= yearPresup) {
			//Actualizar características históricas del elemento habiendo buscado el nodo.
			for (int c = 0; c < rqCurvas.getCurvaCount(); c++) {
				rqCurva = rqCurvas.getCurva(c);
	
				// Only curve number 1 feeds the element characteristics. Other curves are ignored
				// here.
				if(rqCurva.getNumCurva() == 1) {
					Vector vListCurvCarac = null;
					CenopePafuPresupCurvaCarac presupCurvaCarac = null;
	
					// Each mapping row of the node names a curve column (a, b or c) and the
					// characteristic type it updates. The match ignores case, and rows naming any
					// other column do nothing.
					vListCurvCarac = CenopePafuPresupCurvaCarac.search(oEO.getConnection(),
																  "ID_NODO = "+
																	pPresupGest.getCodNodoAsociado(),"");
					for (int i = 0; i < vListCurvCarac.size(); i++) {
						presupCurvaCarac = (CenopePafuPresupCurvaCarac)vListCurvCarac.get(i);
	
						if (presupCurvaCarac.getColumnaCurva().equalsIgnoreCase("a")) {
							CenBdiCreateModifyElementHelper.updateHistoricCharacteristics(oHeader,lIdInventario,
								                                                              daFecCambio, presupCurvaCarac.getIdTipoResto(),
																							  String.valueOf(rqCurva.getColumnaA()));
	
						}
						if (presupCurvaCarac.getColumnaCurva().equalsIgnoreCase("b")) {
							CenBdiCreateModifyElementHelper.updateHistoricCharacteristics(oHeader,lIdInventario,
	                                                              daFecCambio, presupCurvaCarac.getIdTipoResto(),
																  String.valueOf(rqCurva.getColumnaB()));
						}
						if (presupCurvaCarac.getColumnaCurva().equalsIgnoreCase("c")) {
							CenBdiCreateModifyElementHelper.updateHistoricCharacteristics(oHeader,lIdInventario,
																  daFecCambio, presupCurvaCarac.getIdTipoResto(),
																  String.valueOf(rqCurva.getColumnaC()));
						}
					}
			   }
			}
		}
	}





   /**
    * Result.
    * Returns the Result business object stored in the argument <i>oEO</i>.
    *
    * @param oEO The object made up of useful data to execute the business rule included in the service
    * @return oResult The result business object contained into parameter object oEO
    */
   public Result getResult(ExecuteObject oEO) throws CenBusinessRuleException {
	  Result oResult;

	  oResult = (Result)oEO.getBusinessObject();

	  return oResult;
   }

}
