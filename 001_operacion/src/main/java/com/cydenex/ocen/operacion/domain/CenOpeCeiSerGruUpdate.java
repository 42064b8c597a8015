package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiSerHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraTipConAdq;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiSerGruUpdateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiSerGruUpdateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiSerGruUpdateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiSerGruUpdateResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Service implementation for Grupo de Diseño de Segmentos Servicio settings
 * maintenance
 * 
 */
public class CenOpeCeiSerGruUpdate extends CenOpeStandardService {

	// Static constants -----------------------------------------------------
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
	/**
	 * Every exception converted in executeBusinessImpl carries this same business code, whatever
	 * its cause.
	 */
	private static final int _ERROR_BUSINESS_CODE = -100;

	/**
	 * Passed as a formatting argument to the bundle messages for an invalid request and for
	 * database errors.
	 */
	private static final int _INPUT = 0;

	// Public Methods -------------------------------------------------------
	/**
	 * Deploys the object content into a String
	 * 
	 * @return content of all object attributes
	 */
	@Override
	public String toString() {
		// Attribute values are shown and their types omitted.
		boolean bShowTypes = false;
		boolean bShowContent = true;
		return ObjectAnalyzer.toString(this, bShowTypes, bShowContent);
	}

	@Override
	public void executeBusiness(ExecuteObject object)
			throws CenBusinessRuleException {
		// All work is delegated to the private implementation, which does its own commit.
		executeBusinessImpl(object);
	}

	// Private Methods
	// ------------------------------------------------------------

	/**
	 * Implements Grupo de Diseño de Segmentos Servicio settings maintenance
	 * business
	 * 
	 * @param object
	 *            Associates service request, database connection and return
	 *            object
	 */
	private void executeBusinessImpl(ExecuteObject object)
			throws CenBusinessRuleException {

		// Get request object
		CenOpeCeiSerGruUpdateRequestDOMImpl REQUEST = (CenOpeCeiSerGruUpdateRequestDOMImpl) object
				.getRequest();

		Log logInstance = Log.getInstance();

		// All writes happen inside this one try block and object.commit() is reached only after
		// every list has been processed. Any exception, from validation or from a helper, leaves
		// through a catch without reaching the commit, so the request is applied as a whole or not
		// at all from this method's side.
		try {

			// The result tree is built up while the request is processed and is stored on the
			// object only on success.
			ICenOpeCeiSerGruUpdateResult RESULT = new CenOpeCeiSerGruUpdateResultDOMImpl();

			// Validate mandatory fields at first level
			REQUEST.validateMandatoryFields();

			// Encapsulate database (and much more) operations in an object
			// sharing state
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(
					object.getRequest(), object.getConnection(),
					object.getBundle(), logInstance);
			// Support for all action varieties inside the same service

			// For Copy only
			String codAction = REQUEST.getCodAccServ();
			// The section element id is read once and used as the parent of every block, and as
			// the source of copy remapping, for the whole request.
			long idSecEle = REQUEST.getIdSecuencialElementos();
			// getCodAccServ must return a value here, because calling equals on null throws
			// NullPointerException before any database work. For the copy action,
			// validateXMLForCopy rejects any modify or delete lists, so only the new-block list
			// further down does any work.
			if (codAction.equals(CenCeiShared.getCodAccServJavaCopiar())) {

				// Validate xml structure for action
				validateXMLForCopy(header, REQUEST); // Throws CenBusinessRuleException

				// For each Seccion Elemento que no tenga un Bloque Servicio
				// asociado
				// Verifica que el código del tipo de elemento de la sección
				// elemento del (NVO) no sea ASSETTO
				CenOpeCeiSerHelper.validateSerieBeforeCopy(header, idSecEle); // Throws
																				// CenBusinessRuleException
			}

			// Obtain Tipo Grupo Diseño Elemento from Sección Elemento
			String codTipGru = CenCeiComunHelper.obtainCodTipoGrupo(header,
					idSecEle); // Throws CenBusinessRuleException

			// Procesar borrado sección elemento (alta y borrado son
			// excluyentes)

			// Borrar cada Bloque Servicio
			ICenOpeCeiSerGruUpdateRequest.LisSerBorra lisSerBorra = REQUEST
					.getLisSerBorra();
			// A block is deleted only when validateBeforeDelete returns true. A false result skips
			// that block silently, and nothing is added to the result for it.
			for (int iDel = 0; iDel < lisSerBorra.getSerCount(); iDel++) {
				ICenOpeCeiSerGruUpdateRequest.LisSerBorra.Ser ser = lisSerBorra
						.getSer(iDel);

				long idSer = ser.getIdSer();
				long optLock = ser.getOptimistLock();

				// Validate if the business block could be deleted (throws an
				// error)
				if (CenOpeCeiSerHelper
						.validateBeforeDelete(header, idSer, idSecEle)) {

						// Delete all elements in the business block
					CenOpeCeiSerHelper.deleteSer(header, idSer, optLock); // Throws
																			// CenBusinessRuleException
				}
			}

			// Procesar alta sección elemento (alta y borrado son excluyentes)

			// Obtener parameters for each element
			ICenOpeCeiSerGruUpdateRequest.LisSerModi parModiList = REQUEST
					.getLisSerModi();

			// Proporcionar estructura de resultados: ID_SER de cada
			// Serie Bloque
			ICenOpeCeiSerGruUpdateResult.LisSerModi listSerModiResult = new ICenOpeCeiSerGruUpdateResult.LisSerModi();
			// The result list is attached before the loop so that entries added later appear in
			// it. The Assetto and input condition type ids are fetched once, just below, and
			// reused for every block, group and condition.
			RESULT.setLisSerModi(listSerModiResult);

			// Get asseto condition types
			Vector vTipConAdqAssetto = CenOpeCeiSerHelper.getTipConAdq(header,
					CenCeiShared.getCodEleClaAsseto()); // Throws
														// CenBusinessRuleException

			// Get entrada oferta condition types
			Vector vTipConAdqInput = CenOpeCeiSerHelper.getTipConAdq(header,
					CenCeiShared.getCodEleClaInput()); // Throws
														// CenBusinessRuleException

			// Para cada Bloque Business Block...
			for (int iMod = 0; iMod < parModiList.getSerCount(); iMod++) {
				ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser serModi = parModiList
						.getSer(iMod);

				// Preparar información de resultado del Bloque Serie
				ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser serModiResult = new ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser();
				// The result entry is added before the block is processed, so result entries stay
				// in the same order as the request entries.
				listSerModiResult.addSer(serModiResult);

				// Procesar Bloque Servicio (alta y modificación son
				// excluyentes)

				// Obtener parametros de Serie
				Long idSer = null;
				String codOrdPol = null;
				Long idParTipG = null;
				Long idParG = null;
				// A null id makes insertUpdateSer insert a new block. The id it returns replaces
				// this one, and that returned id is the parent used by all the groups that follow.
				idSer = serModi.getIdSer();
				long optLock = serModi.getOptimistLock();
				long idSerGen;
				// An explicit generic id wins. Otherwise one is obtained from the name and
				// description within the group type codTipGru that was read once above.
				if (serModi.getIdSerGen() != null) {
					idSerGen = serModi.getIdSerGen().longValue();
				} else {
					String nomSerGen = serModi.getNomSerGen();
					String desSerGen = serModi.getDesSerGen();
					idSerGen = CenOpeCeiSerHelper.obtainIdSerGen(header,
							nomSerGen, desSerGen, codTipGru); // Throws
																// CenBusinessRuleException
				}
				if (serModi.getCodOrdPol() != null) {
					codOrdPol = serModi.getCodOrdPol();
				}
				if (serModi.getIdParTipG() != null) {
					idParTipG = serModi.getIdParTipG();
				}
				if (serModi.getIdParG() != null) {
					idParG = serModi.getIdParG();
				}
				long numMaxPar = serModi.getNumMaxPar();
				long idParTipX = serModi.getIdParTipX();
				long idParX = serModi.getIdParX();
				long idParTipY = serModi.getIdParTipY();
				long idParY = serModi.getIdParY();

			// Every insertUpdate helper returns a two-element array: element 0 is the row id after
			// the write and element 1 is the new optimistic lock. Both are echoed in the result so
			// the caller can send them with its next update.
			long [] stResultMod = CenOpeCeiSerHelper.insertUpdateSer(header, idSecEle, idSer, optLock,
					idSerGen, codOrdPol, idParTipG, idParG, numMaxPar,
					idParTipX, idParX, idParTipY, idParY); // Throws CenBusinessRuleException
					idSer = new Long(stResultMod[0]);
					long optLockNew = stResultMod[1];
				

						// Set request information for bloque servicio result
					serModiResult.setIdSer(idSer);
				serModiResult.setOptimistLock(new Long(optLockNew));

				// Borrado Grupo de Diseños de Segmentos

				// Para cada Grupo de Diseños de Segmentos ...
				ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraBorra lisGraBorra = serModi
						.getLisGraBorra();
				// Group deletions for a block run before that block's group modifications and
				// additions.
				for (int iGraBorra = 0; iGraBorra < lisGraBorra.getGraCount(); iGraBorra++) {
					ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraBorra.Gra graBorra = lisGraBorra
							.getGra(iGraBorra);

					long idGraBorra = graBorra.getIdGra();
					long optLockGraBorra = graBorra.getOptimistLock();

					// Validate if the grupo could be deleted (throws an error)
					Vector vIdGra = new Vector();
					vIdGra.add(new Long(idGraBorra));
					// With the flag set to true the helper is expected to throw rather than return
					// a result. No separate test follows before deleteGra, so a group that fails
					// the check is never deleted.
					CenOpeCeiSerHelper.hasGraBeenCurrent(header, vIdGra,
							true); // Throws CenBusinessRuleException

					// Si no supera validación salta excepción
					// De lo contrario, continuar con su borrado...

						// Delete GRA
					CenOpeCeiSerHelper.deleteGra(header, idGraBorra,
							optLockGraBorra); // Throws CenBusinessRuleException
				}

				// Alta/Modificación Grupo de Diseños de Segmentos

				// Para cada Grupo de Diseños de Segmentos nuevo ...
				ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraModi lisGraModi = serModi
						.getLisGraModi();

				// Gestionar estructura de resultados usando su nivel
				// correspondiente en el XML
				ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi lisGraModiResult = new ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi();
				serModiResult.setLisGraModi(lisGraModiResult);
				// Each group is first checked for whether it was current, then written, then its
				// conditions are deleted, modified and added, in that order.
				for (int iGraModi = 0; iGraModi < lisGraModi.getGraCount(); iGraModi++) {
					ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraModi.Gra graModi = lisGraModi
							.getGra(iGraModi);

					// Gestionar estructura de resultados usando su nivel
					// correspondiente en el XML
					ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi.Gra graModiResult = new ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi.Gra();
					lisGraModiResult.addGra(graModiResult);

					// Obtain information request for GRA
					Long idGra = null;
					Double limInfParX = null;
					Double limSupParX = null;
					Long numIntXDef = null;
					idGra = graModi.getIdGra();

					// Determine GRA replace / edit mode

					// Determinar si el Grupo tiene fecha inicio != fecha
					// proceso (Vigente)
					Vector vIdGra = new Vector();
					vIdGra.add(idGra);
					// This is computed before insertUpdateGra runs, so it reflects the group as
					// stored before this request. Every deletion and modification of its
					// conditions below is judged by that earlier state.
					boolean bGraHasBeenCurrent = CenOpeCeiSerHelper
							.hasGraBeenCurrent(header, vIdGra, false); // Throws
																		// CenBusinessRuleException

					// En Alta / Modif. Grupo

					long optLockGraModi = graModi.getOptimistLock();

					// Determinar idGraGen
					long idGraGen;
					// A generic group resolved by name is looked up under the generic block id of
					// the enclosing block, so it depends on idSerGen having been resolved first.
					if (graModi.getIdGraGen() != null) {
						idGraGen = graModi.getIdGraGen().longValue();
					} else {
						String nomGraGen = graModi.getNomGraGen();
						String desGraGen = graModi.getDesGraGen();
						idGraGen = CenOpeCeiSerHelper.obtainIdGraGen(header,
								idSerGen, nomGraGen, desGraGen, codTipGru); // Throws
																			// CenBusinessRuleException
					}

					long ordPriEvaGra = graModi.getOrdPriEvaGra();
					// Optional attributes
					if (graModi.getLimInfParX() != null) {
						limInfParX = graModi.getLimInfParX();
					}
					if (graModi.getLimSupParX() != null) {
						limSupParX = graModi.getLimSupParX();
					}
					if (graModi.getNumIntXDef() != null) {
						numIntXDef = graModi.getNumIntXDef();
					}

				// The parent is the block id returned above, which may be newly created in this
				// same request.
				long [] stResultGraMod = CenOpeCeiSerHelper.insertUpdateGra(header, idGra,
						optLockGraModi, idSer, idGraGen, ordPriEvaGra,
						limInfParX, limSupParX, numIntXDef); // Throws CenBusinessRuleException
						idGra = new Long(stResultGraMod[0]);
						long optLockGraModiNew = stResultGraMod[1];

							// Binds result information response
						graModiResult.setIdGra(idGra);
					graModiResult
							.setOptimistLock(new Long(optLockGraModiNew));

					// Borrado condiciones de Grupo de Diseños de Segmentos

					// Para cada Condición Grupo de Diseño de Segmentos...
					ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraModi.Gra.LisCondBorra lisCondBorra = graModi
							.getLisCondBorra();
					for (int iCondBorra = 0; iCondBorra < lisCondBorra
							.getCondCount(); iCondBorra++) {
						ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraModi.Gra.LisCondBorra.Cond condBorra = lisCondBorra
								.getCond(iCondBorra);

						long idGraCon = condBorra.getIdGraCon();
						long optLockCondBorra = condBorra.getOptimistLock();

						// Validate condition to be deleted if the associated
						// Grupo was already active
						if (bGraHasBeenCurrent) {
							// Deleting a condition needs extra validation only when its group was
							// already current. Conditions of a group that never became current are
							// deleted directly.
							CenOpeCeiSerHelper
									.validateGraConBeforeDelete(header, idGraCon,
											vTipConAdqAssetto, vTipConAdqInput); // Throws
																					// CenBusinessRuleException
						}

							// All validations have been successful, proceed with
						// delete condition
						CenOpeCeiSerHelper.deleteGraCon(header,
								idGraCon, optLockCondBorra); // Throws
																// CenBusinessRuleException
					}

					// Alta/Modificación condiciones de Grupo de Diseños de
					// Segmentos
					ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraModi.Gra.LisCondModi lisCondModi = graModi
							.getLisCondModi();

					// Gestionar estructura de resultados usando su nivel
					// correspondiente en el XML
					ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi.Gra.LisCondModi lisCondModiResult = new ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi.Gra.LisCondModi();
					graModiResult.setLisCondModi(lisCondModiResult);
					// Para cada Condición Grupo de Diseño de Segmentos nuevo...
					for (int iCondModi = 0; iCondModi < lisCondModi
							.getCondCount(); iCondModi++) {
						ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraModi.Gra.LisCondModi.Cond condModi = lisCondModi
								.getCond(iCondModi);

						// Gestionar estructura de resultados usando su nivel
						// correspondiente en el XML
						ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi.Gra.LisCondModi.Cond condModiResult = new ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi.Gra.LisCondModi.Cond();
						lisCondModiResult.addCond(condModiResult);

						Long idGraCond = null;
						Long idPar = null;
						idGraCond = condModi.getIdGraCon();
						long optLockCondModi = condModi.getOptimistLock();
						long ordGraCon = condModi.getOrdGraCon();
						long idGraTipConAdq = condModi.getIdGraTipConAdq();
						if (condModi.getIdPar() != null) {
							idPar = condModi.getIdPar();
						}
						String codOpe = condModi.getCodOpe();

						// Validate condition to be replaced if the associated
						// Grupo was already active
						if (bGraHasBeenCurrent) {
							// As with deletions, replacing a condition is validated only for a
							// group that was already current, using both the Assetto and the input
							// condition types.
							CenOpeCeiSerHelper.validateGraConBeforeUpdate(
									header, idGraCond, vTipConAdqAssetto,
									vTipConAdqInput); // Throws CenBusinessRuleException
						}

						// A null condition id inserts. The id returned is the parent of all the
						// values processed below for this condition.
						long [] stResultCondMod = CenOpeCeiSerHelper.insertUpdateGraCon(header,
								idGraCond, optLockCondModi, idGra, ordGraCon,
								idGraTipConAdq, idPar, codOpe); // Throws
																// CenBusinessRuleException
								idGraCond = new Long(stResultCondMod[0]);
								long optLockCondModiNew = stResultCondMod[1];

									// Binds return information response
								condModiResult.setIdGraCon(idGraCond);
						condModiResult
								.setOptimistLock(new Long(optLockCondModiNew));

					// Borrado valores de Condición Grupo de Diseños de
					// Segmentos

					// Para cada Valor Condición Grupo de Diseños de
					// Segmentos...
					ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraModi.Gra.LisCondModi.Cond.LisValBorra lisValBorra = condModi
							.getLisValBorra();
					// Value deletions, value updates and new values are all processed inside the
					// loop over modified conditions, once per condition. Each condition is then
					// checked with validateGraConVal once its values are stored.
					for (int iValBorra = 0; iValBorra < lisValBorra
							.getValCount(); iValBorra++) {
						ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraModi.Gra.LisCondModi.Cond.LisValBorra.Val valBorra = lisValBorra
								.getVal(iValBorra);

						long idGraCondVal = valBorra.getIdGraConVal();
						long optLockValBorra = valBorra.getOptimistLock();

						// Proceed with delete condition value
						CenOpeCeiSerHelper.deleteGraConVal(header,
								idGraCondVal, optLockValBorra); // Throws
																// CenBusinessRuleException
					}

					// Alta/Modificación valores de Condición Grupo de Diseños
					// de Segmentos
					ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraModi.Gra.LisCondModi.Cond.LisValModi lisValModi = condModi
							.getLisValModi();

					// Gestionar estructura de resultados usando su nivel
					// correspondiente en el XML
					ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi.Gra.LisCondModi.Cond.LisValModi lisValModiResult = new ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi.Gra.LisCondModi.Cond.LisValModi();
					condModiResult.setLisValModi(lisValModiResult);

					// Para cada Valor Condición Grupo de Diseños de Segmentos
					// nuevo...
					for (int iValModi = 0; iValModi < lisValModi.getValCount(); iValModi++) {
						ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraModi.Gra.LisCondModi.Cond.LisValModi.Val valModi = lisValModi
								.getVal(iValModi);

						// Gestionar estructura de resultados usando su nivel
						// correspondiente en el XML
						ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi.Gra.LisCondModi.Cond.LisValModi.Val valModiResult = new ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi.Gra.LisCondModi.Cond.LisValModi.Val();
						lisValModiResult.addVal(valModiResult);

						// For a value under an Assetto condition type the id must be non-null,
						// because idGraCondVal.longValue() is used to read the stored value. A
						// value with no id belongs in the new-values list instead.
						Long idGraCondVal = valModi.getIdGraConVal();
						long optLockValModi = valModi.getOptimistLock();
						long ordGraConVal = valModi.getOrdGraConVal();
						String valDecod = valModi.getValDecod();

						// Validate value: if it is different than previous
						// one, we should check the new or the existing
						// idSecuencialDisposicion clause
						if (vTipConAdqAssetto.contains(new Long(
								idGraTipConAdq))) {
							// Long.valueOf throws NumberFormatException when valDecod is not a
							// whole number. That is a runtime exception none of the catch blocks
							// below names, so it propagates unconverted and without the log line.
							// Values under an Assetto condition type must therefore be numeric
							// strings.
							Long lIdSecDispNew = Long.valueOf(valDecod);
							// The stored value is read before insertUpdateGraConVal overwrites it.
							// The check runs only when the value changes: with "12" stored and
							// "12" sent it is skipped, and with "15" sent the helper receives the
							// vector [15, 12], new value first and old value second.
							Long lIdSecDispOld = Long.valueOf(CenOpeCeiSerHelper
									.getGraConValDecod(header,
											idGraCondVal.longValue())); // Throws
																		// CenBusinessRuleException
							if (!lIdSecDispOld.equals(lIdSecDispNew)) {

								// Validate Assetto condition before value
								// update: idSecuencialDisposición should be
								// unique inside tipo grupo and was not jet
								// assigned into a ServicioElemento
								Vector vIdSecDisp = new Vector();
								// Order matters to the helper's vector, which holds the new
								// disposition first and the replaced one second.
								vIdSecDisp.add(lIdSecDispNew);
								vIdSecDisp.add(lIdSecDispOld);
								CenOpeCeiSerHelper
										.validateAssettoConditionBeforeUpdate(
												header, idGra, vIdSecDisp); // Throws
																			// CenBusinessRuleException
							}
						}

						long [] stResultValMod = CenOpeCeiSerHelper.insertUpdateGraConVal(
								header, idGraCondVal, optLockValModi, idGraCond,
								ordGraConVal, valDecod); // Throws CenBusinessRuleException
								idGraCondVal = new Long(stResultValMod[0]);
								long optLockValModiNew = stResultValMod[1];

									// Binds return information response
								valModiResult.setIdGraConVal(idGraCondVal);
						valModiResult
								.setOptimistLock(new Long(optLockValModiNew));
					}

					// Alta valores de Condición Grupo de Diseños de
					// Segmentos
					ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraModi.Gra.LisCondModi.Cond.LisValNue lisValNue = condModi
							.getLisValNue();

					// Gestionar estructura de resultados usando su nivel
					// correspondiente en el XML
					ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi.Gra.LisCondModi.Cond.LisValNue lisValNueResult = new ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi.Gra.LisCondModi.Cond.LisValNue();
					condModiResult.setLisValNue(lisValNueResult);
					// Para cada Valor Condición Grupo de Diseños de
					// Segmentos nuevo...
					for (int iValNue = 0; iValNue < lisValNue
							.getValCount(); iValNue++) {
						ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraModi.Gra.LisCondModi.Cond.LisValNue.Val valNue = lisValNue
								.getVal(iValNue);

						// Gestionar estructura de resultados usando su nivel
						// correspondiente en el XML
						ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi.Gra.LisCondModi.Cond.LisValNue.Val valNueResult = new ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi.Gra.LisCondModi.Cond.LisValNue.Val();
						lisValNueResult.addVal(valNueResult);

						Long idGraConVal = null;
						// New rows are always sent with a null id and lock 0. This pair is what
						// makes the insertUpdate helpers insert rather than update.
						long optLockValNue = 0;
						long ordGraConVal = valNue.getOrdGraConVal();
						String valDecod = valNue.getValDecod();

						// Validate value: the idSecuencialDisposicion new
						// clause should be unique inside tipo grupo and should
						// not be jet assigned into a ServicioElemento
						if (vTipConAdqAssetto.contains(new Long(
								idGraTipConAdq))) {
							// Each new Assetto value is validated on its own, with a
							// single-element vector, before it is inserted.
							Long lIdSecDispNew = Long.valueOf(valDecod);
							Vector vIdSecDisp = new Vector();
							vIdSecDisp.add(lIdSecDispNew);
							CenOpeCeiSerHelper.validateAssettoConditionBeforeUpdate(
									header, idGra, vIdSecDisp); // Throws
																// CenBusinessRuleException
						}

						long [] stResultValNue = CenOpeCeiSerHelper.insertUpdateGraConVal(
								header, idGraConVal, optLockValNue, idGraCond,
								ordGraConVal, valDecod); // Throws CenBusinessRuleException
								idGraConVal = new Long(stResultValNue[0]);
								long optLockValNueNew = stResultValNue[1];

									// Binds return information response
								valNueResult.setIdGraConVal(idGraConVal);
						valNueResult
								.setOptimistLock(new Long(optLockValNueNew));
					}

					// Validate Grupo Diseño Servicio condition value
					CenOpeCeiSerHelper.validateGraConVal(header, idGraCond); // Throws
																				// CenBusinessRuleException
				}

				// Alta condiciones de Grupo de Diseños de Segmentos
				ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraModi.Gra.LisCondNue lisCondNue = graModi
						.getLisCondNue();

				// Gestionar estructura de resultados usando su nivel
				// correspondiente en el XML
				ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi.Gra.LisCondNue lisCondNueResult = new ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi.Gra.LisCondNue();
				// This list is processed within the loop over modified groups, after that group's
				// modified conditions. It therefore attaches to the group id returned by
				// insertUpdateGra.
				graModiResult.setLisCondNue(lisCondNueResult);

				// Para cada Condición Grupo de Diseño de Segmentos
				// nuevo...
				for (int iCondNue = 0; iCondNue < lisCondNue
						.getCondCount(); iCondNue++) {
					// After a new condition's values are stored, it is checked by
					// validateGraConBeforeInsert and then validateGraConVal. The insert check
					// receives an empty vector in place of the Assetto types, so only input
					// condition types take part in it.
					ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraModi.Gra.LisCondNue.Cond condNue = lisCondNue
							.getCond(iCondNue);

					// Gestionar estructura de resultados usando su nivel
					// correspondiente en el XML
					ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi.Gra.LisCondNue.Cond condNueResult = new ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi.Gra.LisCondNue.Cond();
					lisCondNueResult.addCond(condNueResult);

					Long idGraCond = null;
					// New conditions use a null id and lock 0 so that insertUpdateGraCon inserts
					// them.
					long optLockCondNue = 0;
					Long idPar = null;
					long ordGraCon = condNue.getOrdGraCon();
					long idGraTipConAdq = condNue.getIdGraTipConAdq();
					if (condNue.getIdPar() != null) {
						idPar = condNue.getIdPar();
					}
					String codOpe = condNue.getCodOpe();

					// The parent group is the id just returned by insertUpdateGra for this group.
					long [] stResultCondNue = CenOpeCeiSerHelper.insertUpdateGraCon(header,
							idGraCond, optLockCondNue, idGra, ordGraCon,
							idGraTipConAdq, idPar, codOpe); // Throws CenBusinessRuleException
							idGraCond = new Long(stResultCondNue[0]);
							long optLockCondNueNew = stResultCondNue[1];

								// Binds return information response
							condNueResult.setIdGraCon(idGraCond);
					condNueResult
							.setOptimistLock(new Long(optLockCondNueNew));

					// Alta valores de Condición Grupo de Diseños de
					// Segmentos
					ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraModi.Gra.LisCondNue.Cond.LisValNue lisValNue = condNue
							.getLisValNue();

					// Gestionar estructura de resultados usando su nivel
					// correspondiente en el XML
					ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi.Gra.LisCondNue.Cond.LisValNue lisValNueResult = new ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi.Gra.LisCondNue.Cond.LisValNue();
					condNueResult.setLisValNue(lisValNueResult);

					// Para cada Valor Condición Grupo de Diseños de
					// Segmentos nuevo...
					for (int iValNue = 0; iValNue < lisValNue
							.getValCount(); iValNue++) {
						ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraModi.Gra.LisCondNue.Cond.LisValNue.Val valNue = lisValNue
								.getVal(iValNue);

						// Gestionar estructura de resultados usando su nivel
						// correspondiente en el XML
						ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi.Gra.LisCondNue.Cond.LisValNue.Val valNueResult = new ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraModi.Gra.LisCondNue.Cond.LisValNue.Val();
						lisValNueResult.addVal(valNueResult);

						Long idGraConVal = null;
						long optLockValNue = 0;
						long ordGraConVal = valNue.getOrdGraConVal();
						String valDecod = valNue.getValDecod();

						// Validate value: the idSecuencialDisposicion new
						// clause should be unique inside tipo grupo and should
						// not be jet assigned into a ServicioElemento
						if (vTipConAdqAssetto.contains(new Long(
								idGraTipConAdq))) {
							Long lIdSecDispNew = Long.valueOf(valDecod);
							Vector vIdSecDisp = new Vector();
							vIdSecDisp.add(lIdSecDispNew);
							CenOpeCeiSerHelper.validateAssettoConditionBeforeUpdate(
									header, idGra, vIdSecDisp); // Throws
																// CenBusinessRuleException
						}

						long [] stResultValNue = CenOpeCeiSerHelper.insertUpdateGraConVal(
								header, idGraConVal, optLockValNue, idGraCond,
								ordGraConVal, valDecod); // Throws CenBusinessRuleException
								idGraConVal = new Long(stResultValNue[0]);
								long optLockValNueNew = stResultValNue[1];

									// Binds return information response
								valNueResult.setIdGraConVal(idGraConVal);
						valNueResult
								.setOptimistLock(new Long(optLockValNueNew));
					}

					// Business rule only valid for new condition
					CenOpeCeiSerHelper.validateGraConBeforeInsert(header,
							idGraCond, new Vector(), vTipConAdqInput); // Throws
																		// CenBusinessRuleException

					// Validate Grupo Diseño Servicio condition value
					CenOpeCeiSerHelper.validateGraConVal(header, idGraCond); // Throws
																				// CenBusinessRuleException
				}

					// Validate Grupo Diseño Servicio condition
				CenOpeCeiSerHelper.validateGraCon(header, idGra); // Throws
																	// CenBusinessRuleException
			}

				// Alta Grupo de Diseños de Segmentos

				// Para cada Grupo de Diseños de Segmentos nuevo...
			ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraNue lisGraNue = serModi
					.getLisGraNue();

			// Gestionar estructura de resultados usando su nivel
			// correspondiente en el XML
			ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraNue lisGraNueResult = new ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraNue();
			// New groups of a modified block run after its modified groups. Once they are done,
			// validateGra checks the block as a whole, still inside the loop over modified blocks.
			serModiResult.setLisGraNue(lisGraNueResult);

			for (int iGraNue = 0; iGraNue < lisGraNue.getGraCount(); iGraNue++) {
				ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraNue.Gra graNue = lisGraNue
						.getGra(iGraNue);

				// Gestionar estructura de resultados usando su nivel
				// correspondiente en el XML
				ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraNue.Gra graNueResult = new ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraNue.Gra();
				lisGraNueResult.addGra(graNueResult);

				Long idGra = null;
				long optLockGraNue = 0;
				Double limInfParX = null;
				Double limSupParX = null;
				Long numIntXDef = null;
				long idGraGen;
				if (graNue.getIdGraGen() != null) {
					idGraGen = graNue.getIdGraGen().longValue();
				} else {
					String nomGraGen = graNue.getNomGraGen();
					String desGraGen = graNue.getDesGraGen();
					idGraGen = CenOpeCeiSerHelper.obtainIdGraGen(header,
							idSerGen, nomGraGen, desGraGen, codTipGru); // Throws
																		// CenBusinessRuleException
				}
				long ordPriEvaGra = graNue.getOrdPriEvaGra();
				if (graNue.getLimInfParX() != null) {
					limInfParX = graNue.getLimInfParX();
				}
				if (graNue.getLimSupParX() != null) {
					limSupParX = graNue.getLimSupParX();
				}
				if (graNue.getNumIntXDef() != null) {
					numIntXDef = graNue.getNumIntXDef();
				}

				// New groups are inserted under the id of the modified block as returned by
				// insertUpdateSer.
				long [] stResultGraNue = CenOpeCeiSerHelper.insertUpdateGra(header, idGra,
						optLockGraNue, idSer, idGraGen, ordPriEvaGra,
						limInfParX, limSupParX, numIntXDef); // Throws CenBusinessRuleException
						idGra = new Long(stResultGraNue[0]);
						long optLockGraNueNew = stResultGraNue[1];

							// Binds return information response
						graNueResult.setIdGra(idGra);
				graNueResult.setOptimistLock(new Long(optLockGraNueNew));

				// Alta Condiciones de Grupo de Diseños de Segmentos

				// Para cada Condición Grupo de Diseño de Segmentos
				// nuevo...
				ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraNue.Gra.LisCondNue lisCondNue = graNue
						.getLisCondNue();

				// Gestionar estructura de resultados usando su nivel
				// correspondiente en el XML
				ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraNue.Gra.LisCondNue lisCondNueResult = new ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraNue.Gra.LisCondNue();
				graNueResult.setLisCondNue(lisCondNueResult);
				for (int iCondNue = 0; iCondNue < lisCondNue
						.getCondCount(); iCondNue++) {
					ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraNue.Gra.LisCondNue.Cond condNue = lisCondNue
							.getCond(iCondNue);

					// Gestionar estructura de resultados usando su nivel
					// correspondiente en el XML
					ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraNue.Gra.LisCondNue.Cond condNueResult = new ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraNue.Gra.LisCondNue.Cond();
					lisCondNueResult.addCond(condNueResult);

					Long idGraCond = null;
					long optLockCondNue = 0;
					Long idPar = null;
					long ordGraCon = condNue.getOrdGraCon();
					long idGraTipConAdq = condNue.getIdGraTipConAdq();
					if (condNue.getIdPar() != null) {
						idPar = condNue.getIdPar();
					}
					String codOpe = condNue.getCodOpe();

					long [] stResultCondNue = CenOpeCeiSerHelper.insertUpdateGraCon(header,
							idGraCond, optLockCondNue, idGra, ordGraCon,
							idGraTipConAdq, idPar, codOpe); // Throws CenBusinessRuleException
							idGraCond = new Long(stResultCondNue[0]);
							long optLockCondNueNew = stResultCondNue[1];

								// Binds return information response
							condNueResult.setIdGraCon(idGraCond);
					condNueResult
							.setOptimistLock(new Long(optLockCondNueNew));

					// Alta Valores de Condiciones de Grupo de Diseños de
					// Segmentos

					// Para cada Valor Condición Grupo de Diseño de Segmentos
					// nuevo...
					ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraNue.Gra.LisCondNue.Cond.LisValNue lisValNue = condNue
							.getLisValNue();

					// Gestionar estructura de resultados usando su nivel
					// correspondiente en el XML
					ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraNue.Gra.LisCondNue.Cond.LisValNue lisValNueResult = new ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraNue.Gra.LisCondNue.Cond.LisValNue();
					condNueResult.setLisValNue(lisValNueResult);
					for (int iValNue = 0; iValNue < lisValNue
							.getValCount(); iValNue++) {
						ICenOpeCeiSerGruUpdateRequest.LisSerModi.Ser.LisGraNue.Gra.LisCondNue.Cond.LisValNue.Val valNue = lisValNue
								.getVal(iValNue);

						// Gestionar estructura de resultados usando su nivel
						// correspondiente en el XML
						ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraNue.Gra.LisCondNue.Cond.LisValNue.Val valNueResult = new ICenOpeCeiSerGruUpdateResult.LisSerModi.Ser.LisGraNue.Gra.LisCondNue.Cond.LisValNue.Val();
						lisValNueResult.addVal(valNueResult);

						Long idGraConVal = null;
						long optLockValNue = 0;
						long ordGraConVal = valNue.getOrdGraConVal();
						String valDecod = valNue.getValDecod();

						long [] stResultValNue = CenOpeCeiSerHelper.insertUpdateGraConVal(
								header, idGraConVal, optLockValNue, idGraCond,
								ordGraConVal, valDecod); // Throws CenBusinessRuleException
								idGraConVal = new Long(stResultValNue[0]);
								long optLockValNueNew = stResultValNue[1];

									// Binds return information response
								valNueResult.setIdGraConVal(idGraConVal);
						valNueResult
								.setOptimistLock(new Long(optLockValNueNew));
					}

					// Business rule only valid for new condition
					CenOpeCeiSerHelper.validateGraConBeforeInsert(header,
							idGraCond, new Vector(), vTipConAdqInput); // Throws
																		// CenBusinessRuleException

					// Validate Grupo Diseño Servicio condition value
					CenOpeCeiSerHelper.validateGraConVal(header, idGraCond); // Throws
																				// CenBusinessRuleException
				}

					// Validate Grupo Diseño Servicio condition
					// (piloto sin definiciones puede haber grupos de diseño sin
					// ninguna condición)
				CenOpeCeiSerHelper.validateGraCon(header, idGra); // Throws
																	// CenBusinessRuleException
			}

			// Validate Grupo Diseño Servicio condition
			// (piloto sin definiciones puede haber bloques de servicios sin
			// ningún grupo de diseño)
			CenOpeCeiSerHelper.validateGra(header, idSer); // Throws
															// CenBusinessRuleException
		}

		// Alta Bloques Servicios de la Sección Elemento

		// Para cada Serie Bloque Servicio nuevo ...
		ICenOpeCeiSerGruUpdateRequest.LisSerNue serNewList = REQUEST
				.getLisSerNue();

		// New blocks are processed after every modified block. In a copy request this is the only
		// list that may hold entries.
		ICenOpeCeiSerGruUpdateResult.LisSerNue listSerNewResult = new ICenOpeCeiSerGruUpdateResult.LisSerNue();
		RESULT.setLisSerNue(listSerNewResult);

		// Para cada Bloque Servicio nuevo ...
		for (int iNew = 0; iNew < serNewList.getSerCount(); iNew++) {
			ICenOpeCeiSerGruUpdateRequest.LisSerNue.Ser serNue = serNewList
					.getSer(iNew);

			// Gestionar estructura de resultados usando su nivel correspondiente
			// en el XML
			ICenOpeCeiSerGruUpdateResult.LisSerNue.Ser serNueResult = new ICenOpeCeiSerGruUpdateResult.LisSerNue.Ser();
			listSerNewResult.addSer(serNueResult);

			// Obtener parametros de Bloque Servicio
			Long idSer = null;
			String codOrdPol = null;
			Long idParTipG = null;
			Long idParG = null;
			// Lock 0 together with a null idSer makes insertUpdateSer insert the block.
			long optLock = 0;
			long idSerGen;
			if (serNue.getIdSerGen() != null) {
				idSerGen = serNue.getIdSerGen().longValue();
			} else {
				String nomSerGen = serNue.getNomSerGen();
				String desSerGen = serNue.getDesSerGen();
				idSerGen = CenOpeCeiSerHelper.obtainIdSerGen(header,
						nomSerGen, desSerGen, codTipGru); // Throws
															// CenBusinessRuleException
			}
			if (serNue.getCodOrdPol() != null) {
				codOrdPol = serNue.getCodOrdPol();
			}
			if (serNue.getIdParTipG() != null) {
				idParTipG = serNue.getIdParTipG();
			}
			if (serNue.getIdParG() != null) {
				idParG = serNue.getIdParG();
			}
			long numMaxPar = serNue.getNumMaxPar();
			long idParTipX = serNue.getIdParTipX();
			long idParX = serNue.getIdParX();
			long idParTipY = serNue.getIdParTipY();
			long idParY = serNue.getIdParY();

			// When copying, parameter ids that come from the source element are translated into
			// ids valid for the target section element before insertion. Ids that could not be
			// carried over are resolved by obtainIdParInCopy.
			if (codAction
					.equals(CenCeiShared.getCodAccServJavaCopiar())) {

				// Disposiciones definidas en el elemento origen
				// no se habrán copiado en especial para un elemento destino
				// ASSETTO (ver reglas de negocio de clon para más
				// establecido a ese respecto)
				if (idParTipG != null && idParG != null) {
					// The G parameter is optional, so it is translated only when both its type and
					// id are present. If either is null it is passed through unchanged.
					idParG = new Long(CenOpeCeiSerHelper
							.obtainIdParInCopy(header, idSecEle,
									idParG.longValue(), idParTipG
											.longValue()));
				}
				// X and Y are primitive longs and are always present, so they are always
				// translated using their own type ids.
				idParX = CenOpeCeiSerHelper.obtainIdParInCopy(header,
						idSecEle, idParX, idParTipX);
				idParY = CenOpeCeiSerHelper.obtainIdParInCopy(header,
						idSecEle, idParY, idParTipY);
			}

			// The translated parameter ids above are the ones stored. The returned id becomes the
			// parent of every new group in this block.
			long [] stResultNew = CenOpeCeiSerHelper.insertUpdateSer(header, idSecEle, idSer,
					optLock, idSerGen, codOrdPol, idParTipG, idParG,
					numMaxPar, idParTipX, idParX, idParTipY, idParY); // Throws
																		// CenBusinessRuleException
																		idSer = new Long(stResultNew[0]);
																		long optLockNew = stResultNew[1];

				// Set request information for bloque servicio result
			serNueResult.setIdSer(idSer);
			serNueResult.setOptimistLock(new Long(optLockNew));

			// Alta Grupo de Diseños de Segmentos

			// Para cada Grupo de Diseños de Segmentos nuevo...
			ICenOpeCeiSerGruUpdateRequest.LisSerNue.Ser.LisGraNue lisGraNue = serNue
					.getLisGraNue();

			// Gestionar estructura de resultados usando su nivel
			// correspondiente en el XML
			ICenOpeCeiSerGruUpdateResult.LisSerNue.Ser.LisGraNue lisGraNueResult = new ICenOpeCeiSerGruUpdateResult.LisSerNue.Ser.LisGraNue();
			serNueResult.setLisGraNue(lisGraNueResult);

			for (int iGraNue = 0; iGraNue < lisGraNue.getGraCount(); iGraNue++) {
				ICenOpeCeiSerGruUpdateRequest.LisSerNue.Ser.LisGraNue.Gra graNue = lisGraNue
						.getGra(iGraNue);

				// Gestionar estructura de resultados usando su nivel
				// correspondiente en el XML
				ICenOpeCeiSerGruUpdateResult.LisSerNue.Ser.LisGraNue.Gra graNueResult = new ICenOpeCeiSerGruUpdateResult.LisSerNue.Ser.LisGraNue.Gra();
				lisGraNueResult.addGra(graNueResult);

				Long idGra = null;
				long optLockGraNue = 0;
				Double limInfParX = null;
				Double limSupParX = null;
				Long numIntXDef = null;
				long idGraGen;
				if (graNue.getIdGraGen() != null) {
					idGraGen = graNue.getIdGraGen().longValue();
				} else {
					String nomGraGen = graNue.getNomGraGen();
					String desGraGen = graNue.getDesGraGen();
					idGraGen = CenOpeCeiSerHelper.obtainIdGraGen(header,
							idSerGen, nomGraGen, desGraGen, codTipGru); // Throws
																		// CenBusinessRuleException
				}
				long ordPriEvaGra = graNue.getOrdPriEvaGra();
				if (graNue.getLimInfParX() != null) {
					limInfParX = graNue.getLimInfParX();
				}
				if (graNue.getLimSupParX() != null) {
					limSupParX = graNue.getLimSupParX();
				}
				if (graNue.getNumIntXDef() != null) {
					numIntXDef = graNue.getNumIntXDef();
				}

				// New groups attach to the block id just created above.
				long [] stResultGraNue = CenOpeCeiSerHelper.insertUpdateGra(header, idGra,
						optLockGraNue, idSer, idGraGen, ordPriEvaGra,
						limInfParX, limSupParX, numIntXDef); // Throws CenBusinessRuleException
						idGra = new Long(stResultGraNue[0]);
						long optLockGraNueNew = stResultGraNue[1];

							// Binds return information response
						graNueResult.setIdGra(idGra);
				graNueResult.setOptimistLock(new Long(optLockGraNueNew));

				// Alta Condiciones de Grupo de Diseños de Segmentos

				// Para cada Condición Grupo de Diseño de Segmentos
				// nuevo...
				ICenOpeCeiSerGruUpdateRequest.LisSerNue.Ser.LisGraNue.Gra.LisCondNue lisCondNue = graNue
						.getLisCondNue();

				// Gestionar estructura de resultados usando su nivel
				// correspondiente en el XML
				ICenOpeCeiSerGruUpdateResult.LisSerNue.Ser.LisGraNue.Gra.LisCondNue lisCondNueResult = new ICenOpeCeiSerGruUpdateResult.LisSerNue.Ser.LisGraNue.Gra.LisCondNue();
				graNueResult.setLisCondNue(lisCondNueResult);
				for (int iCondNue = 0; iCondNue < lisCondNue
						.getCondCount(); iCondNue++) {
					ICenOpeCeiSerGruUpdateRequest.LisSerNue.Ser.LisGraNue.Gra.LisCondNue.Cond condNue = lisCondNue
							.getCond(iCondNue);

					// Gestionar estructura de resultados usando su nivel
					// correspondiente en el XML
					ICenOpeCeiSerGruUpdateResult.LisSerNue.Ser.LisGraNue.Gra.LisCondNue.Cond condNueResult = new ICenOpeCeiSerGruUpdateResult.LisSerNue.Ser.LisGraNue.Gra.LisCondNue.Cond();
					lisCondNueResult.addCond(condNueResult);

					Long idGraCond = null;
					long optLockCondNue = 0;
					Long idPar = null;
					long ordGraCon = condNue.getOrdGraCon();
					long idGraTipConAdq = condNue.getIdGraTipConAdq();
					if (condNue.getIdPar() != null) {
						idPar = condNue.getIdPar();
					}
					String codOpe = condNue.getCodOpe();

					// A condition's parameter is translated only when it has one. The element
					// class needed for the translation comes from the condition type row, not from
					// the request.
					if (codAction
							.equals(CenCeiShared
									.getCodAccServJavaCopiar())) {
						// Disposiciones definidas en el elemento origen
						// no se habrán copiado en especial para un elemento
						// destino ASSETTO (ver reglas de negocio de clon para
						// más establecido a ese respecto)
						if (idPar != null) {

							// Get CenopeCeiGraTipConAdq object
							CenopeCeiGraTipConAdq pConAdq = CenopeCeiGraTipConAdq
									.read(header.getConn(),
											idGraTipConAdq); // Throws CenBusinessRuleException

							// Obtain target ID_PAR
							idPar = new Long(CenOpeCeiSerHelper
									.obtainIdParInCopy(
											header,
											idSecEle,
											idPar.longValue(),
											pConAdq
													.getCodEleCla()));
						}
					}

					// idPar here is the translated value when the action is a copy.
					long [] stResultCondNue = CenOpeCeiSerHelper.insertUpdateGraCon(header,
							idGraCond, optLockCondNue, idGra, ordGraCon,
							idGraTipConAdq, idPar, codOpe); // Throws CenBusinessRuleException
							idGraCond = new Long(stResultCondNue[0]);
							long optLockCondNueNew = stResultCondNue[1];

								// Binds return information response
							condNueResult.setIdGraCon(idGraCond);
					condNueResult
							.setOptimistLock(new Long(optLockCondNueNew));

					// Alta Valores de Condiciones de Grupo de Diseños de
					// Segmentos

					// Para cada Valor Condición Grupo de Diseño de Segmentos
					// nuevo...
					ICenOpeCeiSerGruUpdateRequest.LisSerNue.Ser.LisGraNue.Gra.LisCondNue.Cond.LisValNue lisValNue = condNue
							.getLisValNue();

					// Gestionar estructura de resultados usando su nivel
					// correspondiente en el XML
					ICenOpeCeiSerGruUpdateResult.LisSerNue.Ser.LisGraNue.Gra.LisCondNue.Cond.LisValNue lisValNueResult = new ICenOpeCeiSerGruUpdateResult.LisSerNue.Ser.LisGraNue.Gra.LisCondNue.Cond.LisValNue();
					condNueResult.setLisValNue(lisValNueResult);
					for (int iValNue = 0; iValNue < lisValNue
							.getValCount(); iValNue++) {
						ICenOpeCeiSerGruUpdateRequest.LisSerNue.Ser.LisGraNue.Gra.LisCondNue.Cond.LisValNue.Val valNue = lisValNue
								.getVal(iValNue);

						// Gestionar estructura de resultados usando su nivel
						// correspondiente en el XML
						ICenOpeCeiSerGruUpdateResult.LisSerNue.Ser.LisGraNue.Gra.LisCondNue.Cond.LisValNue.Val valNueResult = new ICenOpeCeiSerGruUpdateResult.LisSerNue.Ser.LisGraNue.Gra.LisCondNue.Cond.LisValNue.Val();
						lisValNueResult.addVal(valNueResult);

						Long idGraConVal = null;
						long optLockValNue = 0;
						long ordGraConVal = valNue.getOrdGraConVal();
						String valDecod = valNue.getValDecod();

						// valDecod is translated after idPar has already been mapped to the target
						// element. Here idPar may still be null for conditions without a
						// parameter.
						if (codAction
								.equals(CenCeiShared
										.getCodAccServJavaCopiar())) {
							valDecod = CenOpeCeiSerHelper
									.obtainValDecodInCopy(header,
											idSecEle, idGraTipConAdq,
											idPar, valDecod); // Throws
																// CenBusinessRuleException
						}

						long [] stResultValNue = CenOpeCeiSerHelper.insertUpdateGraConVal(
								header, idGraConVal, optLockValNue,
								idGraCond, ordGraConVal, valDecod); // Throws
																	// CenBusinessRuleException
								idGraConVal = new Long(stResultValNue[0]);
								long optLockValNueNew = stResultValNue[1];

									// Binds return information response
								valNueResult.setIdGraConVal(idGraConVal);
						valNueResult.setOptimistLock(new Long(
								optLockValNueNew));
					}

					// Validate Grupo Diseño Servicio condition value
					CenOpeCeiSerHelper.validateGraConVal(header,
							idGraCond); // Throws CenBusinessRuleException
				}

				// Validate Grupo Diseño Servicio condition
				// (piloto sin definiciones puede haber grupos de diseño sin
				// ninguna condición)
				CenOpeCeiSerHelper.validateGraCon(header, idGra);
			} // Notar que no estamos verificando aquí si la clave (orden prior.
				// evaluación) sobre la que
				// se ordenan los Grupos de Diseños de Segmentos es única a
				// efectos prácticos, sin embargo,
				// al ejecutar el modelo la aplicación evaluará según la clave
				// primaria

			// Validate that business block has some elements
			// (piloto sin definiciones puede haber bloques de servicios sin
			// ningún grupo de diseño)
			CenOpeCeiSerHelper.validateGra(header, idSer);
		}

		// Set service result into business object
		object.setBusinessObject(RESULT);

		// Confirm transaction
		object.commit();

	} catch (InvalidRequest e) {
		e.printStackTrace();
		logInstance.error("["
				+ new java.sql.Timestamp(System.currentTimeMillis()).toString()
				+ "]: Error [" + e.toString() + "]");
		// The bundle message for this key is formatted with _INPUT as its argument. The
		// InvalidValueFormatException branch uses the same key but calls getBundleValue without
		// formatting.
		String Key = "InvalidRequestXMLFormat";
		String MESSAGE = String_helper.format(object
				.getBundleValue(Key), new Integer(_INPUT));
		throw (Exception_helper.convertToCenBusinessRuleException(e,
				_ERROR_BUSINESS_CODE,Key,MESSAGE));
	} catch (InvalidResult e) {
		e.printStackTrace();
		logInstance.error("["
				+ new java.sql.Timestamp(System.currentTimeMillis()).toString()
				+ "]: Error [" + e.toString() + "]");
		// Raised when building the result fails rather than when reading the request.
		final String KEY = "InvalidXMLFormat";
		String MESSAGE = object.getBundleValue(KEY);
		throw (Exception_helper.convertToCenBusinessRuleException(e,
				_ERROR_BUSINESS_CODE,KEY,MESSAGE));
	} catch (MissingMandatoryFieldException e) {
		e.printStackTrace();
		logInstance.error("["
				+ new java.sql.Timestamp(System.currentTimeMillis()).toString()
				+ "]: Error [" + e.toString() + "]");
		final String KEY = "MissingMandatoryFieldInRequestXML";
		String MESSAGE = object.getBundleValue(KEY);
		throw (Exception_helper.convertToCenBusinessRuleException(e,
				_ERROR_BUSINESS_CODE,KEY,MESSAGE));
	} catch (InvalidValueFormatException e) {
		e.printStackTrace();
		logInstance.error("["
				+ new java.sql.Timestamp(System.currentTimeMillis()).toString()
				+ "]: Error [" + e.toString() + "]");
		// This uses the same key as the InvalidRequest branch, so both report as a malformed
		// request.
		final String KEY = "InvalidRequestXMLFormat";
		String MESSAGE = object.getBundleValue(KEY);
		throw (Exception_helper.convertToCenBusinessRuleException(e,
				_ERROR_BUSINESS_CODE,KEY,MESSAGE));
	} catch (SQLException e) {
		// This branch writes only the stack trace and not the log line. The bundle message is
		// formatted with the driver message and _INPUT.
		e.printStackTrace();
		String MESSAGE = String_helper.format(object
				.getBundleValue(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(_INPUT));
		throw (Exception_helper.convertToCenBusinessRuleException(e,
				_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE));
	} catch (CenBusinessRuleException e) {
		e.printStackTrace();
		logInstance.error("["
				+ new java.sql.Timestamp(System.currentTimeMillis()).toString()
				+ "]: Error [" + e.toString() + "]");
		// Business rule exceptions, including those thrown by the helpers, are rethrown unchanged
		// after logging, keeping their own code and key.
		throw (e);
	}

}

	/**
	 * Returns the xml result object
	 * 
	 * @param object
	 *            Associates service request, database connection and return
	 *            object
	 * @return xml result object
	 */
	public Result getResult(ExecuteObject object)
			throws CenBusinessRuleException {
		// This returns what executeBusinessImpl stored just before commit. The cast requires the
		// stored business object to be a Result.
		Result result = (Result) object.getBusinessObject();
		return result;
	}

	/**
	 * Validates delete sections for copy action on request object
	 * 
	 * @param header
	 *            Header data instance
	 * @param rq
	 *            Request
	 * @throws InvalidRequest
	 *             Invalid request xml format
	 * @return true when the request is valid for the copy action
	 */
	private static boolean validateXMLForCopy(CenOpeRqHeaderData header,
			CenOpeCeiSerGruUpdateRequestDOMImpl rq) throws InvalidRequest,
			CenBusinessRuleException {

		// Both lists are checked before anything is thrown, so a request that has either list
		// populated is rejected with the same key.
		boolean bValid = true;

		// Is not allowed to have any Serie Bloque alta/modif. element
		if (rq.getLisSerModi().getSerCount() > 0) {
			bValid = false;
		}

		// Is not allowed to have any Serie Bloque borrado element
		if (rq.getLisSerBorra().getSerCount() > 0) {
			bValid = false;
		}

		if (!bValid) {
			final String KEY = "InvalidRequestXMLFormat";

			// The request is rejected as a whole before any block of the copy is written.
			throw CenCeiComunHelper.getCeiExceptionWarning(
					header.getErrBundle(), KEY, null);
		}

		// Reaching this line means both checks passed, so the method only ever returns true.
		return bValid;

	}
}
