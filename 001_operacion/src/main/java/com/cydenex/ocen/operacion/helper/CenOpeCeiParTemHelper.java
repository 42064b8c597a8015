package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.domain.CenCeiShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParGen;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTem;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTemVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTemValMas;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTip;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTipMas;
import com.cydenex.ocen.operacion.persistence.CenopeCeiProCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiProPas;
import com.cydenex.ocen.operacion.persistence.CenopeCeiProTipConAdq;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.Date;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Static helpers for temporal parameters and their values. Every SQLException or
 * corrupted-register error is turned into a CenBusinessRuleException with code -100 and a message
 * from the error bundle.
 */
public class CenOpeCeiParTemHelper {
	private static final String _CLASS_NAME = CenOpeCeiParTemHelper.class.getName();
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
	private static final String _KEY_CORRUPTED_ERROR = "CorruptedRegister";
	private static final String _KEY_EXISTS_DATA_BEFORE_COPY = "CeiExistDataBeforeCopy";
	private static final int _ERROR_BUSINESS_CODE = -100;
	private static final String _KEY_EXISTS_PRO = "CeiExistsProStep";
	private static final String _KEY_NOT_EXISTS_TEM_PARAM = "CeiNotExistTemporalParCopy";
	private static final String _KEY_PAR_TEM_NOT_DELETE = "CeiNotDeleteTemporalParam";
	private static final String _KEY_PAR_TEM_NOT_UPDATE = "CeiNotUpdateTemporalParam";
	
	
	/**
     * Operación validadora de que se pueda realizar la copia de parámetros
     *  temporales sobre un elemento temporal.</p>
     * 
     * @param header
     * 		<code>CenOpeRqHeaderData</code> contiene información necesaria para la ejecución.
     * @param idSecuencialElementos
     * 		Id del elemento temporal seleccionado.
     *
     * @return El <code>boolean</code> true indica que no existen parámetros
     * temporales para el elemento temporal seleccionado.
     *
     * @throws CenBusinessRuleException warning.
     */
	public static boolean validateTempBeforeCopy(CenOpeRqHeaderData header, 
							long idSecuencialElementos)
									throws CenBusinessRuleException {
		boolean bValid = true;
		try {
			// Recuperar todos los parámetros temporales para el elemento seleccionado.
			Vector vRegs = CenopeCeiParTem.search(header.getConn(), "ID_SECUENCIAL_ELEMENTOS = "+ idSecuencialElementos, null);
			
			// Any existing temporal parameter on the element blocks the copy. The method never
			// returns false: it either returns true or throws the CeiExistDataBeforeCopy warning.
			if (vRegs.size() > 0) {
				throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_EXISTS_DATA_BEFORE_COPY, null);
			}
			
			return bValid;
		}
		catch(SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
								e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		
	}

    /**
     * Elimina un parámetro temporal según idParTem y fecha de bloqueo optimista 
     * optLock.</p>
     * 
     * @param header
     * 		<code>CenOpeRqHeaderData</code> contiene información necesaria para la ejecución.
     * @param idParTem
     * 		Identificador del parámetro temporal.
     *
     * @param optLock
     * 		Fecha de bloqueo optimista.
     *
     * @return Nada.
     *
     * @throws CenBusinessRuleException warning.
     */

	public static void deleteParTem(CenOpeRqHeaderData header, long idParTem, long optLock)
										throws CenBusinessRuleException {
		try {
			// Recuperar todos los valores asociados al parámetro temporal y eliminar.
			Vector vParTemVal = CenopeCeiParTemVal.search(header.getConn(), "ID_PAR_TEM = "+ idParTem, "");
			// Values are deleted before their parameter so that no value row is left pointing at a
			// removed ID_PAR_TEM.
			for(int iParTemVal = 0; iParTemVal < vParTemVal.size(); iParTemVal++) {
				CenopeCeiParTemVal pParTemVal = (CenopeCeiParTemVal) vParTemVal.get(iParTemVal);
				// Eliminar el valor o valores del parámetro.
				pParTemVal.delete(header.getConn());
			}

			// Recuperar el parámetro temporal y eliminar.
			CenopeCeiParTem pCenopeCeiParTem =
				CenopeCeiParTem.read(header.getConn(), idParTem);
			// The caller's lock value replaces the one just read, so the delete is made against
			// the version the caller holds rather than the current row.
			pCenopeCeiParTem.setOptimistLock(optLock);
			// The general parameter id is taken before the delete. The usage check then runs after
			// it, so the row just removed no longer counts as a user.
			long idParGen = pCenopeCeiParTem.getIdParGen();
			// Eliminar el parámetro temporal.
			pCenopeCeiParTem.delete(header.getConn());

			// Comprobar si idParGen se está utilizando.
			if (CenCeiComunHelper.idParGenNotUsed(header, idParGen)) {
				// Eliminar el parámetro general que ya no se utiliza.
				CenCeiComunHelper.deleteParGen(header, idParGen);
			}
		}
		catch(SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
								e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR), 
								e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
		}
	}

	
	/**
	 *	Crea o actualiza un registro de la tabla que contiene los parámetros temporales.</p>
	 * 
	 * @param header
	 * 		<code>CenOpeRqHeaderData</code> contiene información necesaria para la ejecución.
	 * @param idSecEle
	 * 		Id registro temporal.
	 * @param idParTem
	 * 		Identificativo del registro a actualizar. Si es null es que se trata de uno nuevo.
	 * @param optLock
	 * 		Fecha de bloqueo optimista.
	 * @param idParGen
	 * 		Identificativo del parámetro general.
	 * @param idParTipMas
	 * 		Identificativo del parámetro 'Tipo de Dato Persistente'.
	 * @param codUnidad
     *      Unidad asociada al parámetro temporal, posible null
	 * 		
	 * @return Un <code>array de long</code> con los datos correspondientes al idParTem creado
     *      o actualizado y su optLock.
	 *
	 *
	 * @throws CenBusinessRuleException warning.
	 */
	public static long [] insertUpdateParTem(CenOpeRqHeaderData header, long idSecEle, 
							Long idParTem, long optLock, long idParGen, long idParTipMas, Long codUnidad)
								throws CenBusinessRuleException {
		long optLockNew = 0;
		long []result = new long[2];
		try {
			CenopeCeiParTem pCenopeCeiParTem = null;
			boolean bNew = false;
			// A null idParTem means insert. A non-null one means update of an existing row.
			if (idParTem!=null) {
				// es una modificación, leer el registro
				pCenopeCeiParTem = CenopeCeiParTem.read(header.getConn(), idParTem);
			} else {
				// es una inserción de nuevo registro
				bNew = true;
				pCenopeCeiParTem = new CenopeCeiParTem();
				// The new id is taken before the fields are filled, so it can be returned in
				// result[0] after the insert.
				pCenopeCeiParTem.newId(header.getConn());
			}

			// Rellenar el registro.
			java.sql.Date datActual = new java.sql.Date(new java.util.Date().getTime());
			// Fijar el Id secuencial de elemento.
			pCenopeCeiParTem.setIdSecuencialElementos(idSecEle);
			// Fijar id parámetro general.
			pCenopeCeiParTem.setIdParGen(idParGen);
			
			// This check runs only on update, and only when ID_PAR_GEN, ID_PAR_TIP_MAS or
			// COD_UNIDAD differ from the stored values. The parameter must then pass the full
			// update validation, which throws if it fails. A change to the element id alone does
			// not trigger it.
			if (!bNew && !validateFieldToModify(header, idParTem, idParGen, idParTipMas, codUnidad)) 
				 validateBeforeUpdate(header, idParTem);

			// Fijar el id parámetro 'Tipo de Dato Persistente'.
			pCenopeCeiParTem.setIdParTipMas(idParTipMas);
			
			// A null unit clears the column instead of keeping the stored value.
			if (codUnidad != null) 
				pCenopeCeiParTem.setCodUnidad(codUnidad);
			else
				pCenopeCeiParTem.setNullCodUnidad();
			
			// The creation date is set only on insert, so an update keeps the stored one. The
			// update date and user are set on both paths.
			if (bNew) pCenopeCeiParTem.setFecHorCreacionExtended(datActual);
			pCenopeCeiParTem.setFecHorActExtended(datActual);
			pCenopeCeiParTem.setCodUsuarioAct(header.getUser().getId() +"");
			pCenopeCeiParTem.setProgramaAct(_CLASS_NAME);
			// On insert the caller's optLock is ignored.
			if (!bNew) pCenopeCeiParTem.setOptimistLock(optLock);
			
			// Insertar o actualizar registro.
			if (bNew) pCenopeCeiParTem.insert(header.getConn());
			else pCenopeCeiParTem.update(header.getConn());

			// result[0] is the parameter id and result[1] the lock after the write. The caller
			// must pass result[1] as optLock on the next update or delete.
			result[0] = pCenopeCeiParTem.getIdParTem();
			result[1] = pCenopeCeiParTem.getOptimistLock();
			
			return result;
		}
		catch(SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
								e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR), 
								e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
		}
	}
	
	/**
     * Comprueba que se pueda eliminar un parámetro temporal.</p>
     * 
     * @param header
     * 		<code>CenOpeRqHeaderData</code> contiene información necesaria para la ejecución.
     * @param idParTem
     * 		Id del parámetro temporal para eliminar.
     *
     * @return El <code>boolean</code> true indica que se puede eliminar.
     *
     * @throws CenBusinessRuleException warning.
     */
	public static boolean validateBeforeDelete(CenOpeRqHeaderData header, 
			long idParTem)
					throws CenBusinessRuleException {
		boolean bValid = true;

		try {
			// Any business-rule failure from the checks is replaced by the
			// CeiNotDeleteTemporalParam warning. The original message is kept only as its argument
			// and in the trace log.
			bValid =  validateBefore(header, idParTem, CenCeiShared.getCodAccServJavaBorrar());
		}
		catch(CenBusinessRuleException e) {
			Object[] errors = {e.getMessage()};
			header.getLog().trace(e.getMessage());
			throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_PAR_TEM_NOT_DELETE, errors );
		}
		
		return bValid;
	}

	
	/**
     * Comprueba que se pueda actualizar un parámetro temporal.</p>
     * 
     * @param header
     * 		<code>CenOpeRqHeaderData</code> contiene información necesaria para la ejecución.
     * @param idParTem
     * 		Id del parámetro temporal para actualizar.
     *
     * @return El <code>boolean</code> true indica que se puede actualizar.
     *
     * @throws CenBusinessRuleException warning.
     */
	public static boolean validateBeforeUpdate(CenOpeRqHeaderData header, 
			long idParTem)
					throws CenBusinessRuleException {
		boolean bValid = true;
		
		try {
			// Any business-rule failure from the checks is replaced by the
			// CeiNotUpdateTemporalParam warning. The original message is kept only as its argument
			// and in the trace log.
			bValid =  validateBefore(header, idParTem, CenCeiShared.getCodAccServJavaModificar());
		}
		catch(CenBusinessRuleException e) {
			Object[] errors = {e.getMessage()};
			header.getLog().trace(e.getMessage());
			throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_PAR_TEM_NOT_UPDATE, errors );
		}
		
		return bValid;
	}
	
	/**
	 * The checks run in this order and stop at the first false: service, process steps, then forms
	 * for the given action. The same process-step check is used for both delete and update.
	 */
	private static boolean validateBefore(CenOpeRqHeaderData header, 
			long idParTem, String codAction)
								throws CenBusinessRuleException {
		boolean bValid = true;
		if (!CenCeiComunHelper.validateSerBefore(header, CenCeiShared.getCodEleClaTemporal(), idParTem)) bValid = false;
		if (bValid && !validateProcessBeforeDelete(header, idParTem)) bValid = false;
		if (bValid && !CenCeiComunHelper.validateForBefore(header, CenCeiShared.getCodEleClaTemporal(), idParTem, codAction)) bValid = false;
		
		return bValid;
	}
	
	/**
	 * Comprueba que el paso en el que se encuentra el proceso permita realizar 
	 * operaciones en el parámetro temporal.</p>
     * 
     * @param header
     * 		<code>CenOpeRqHeaderData</code> contiene información necesaria para la ejecución.
	 * @param idParTem
	 * 		Identificador del parámetro temporal.
	 * 
	 * @return El <code>boolean</code> true indica que se puede realizar. Si el
	 * parámetro temporal idParTem se encuentra en un paso de proceso se lanza
	 * una excepción.
	 * 
	 * @throws CenBusinessRuleException warning.
	 */
	private static boolean validateProcessBeforeDelete(CenOpeRqHeaderData header, 
												long idParTem)
											throws CenBusinessRuleException {
		// This method only ever returns true. When the parameter is found in a process step or in
		// acquired knowledge, it throws CeiExistsProStep instead.
		boolean lb_ret = true;
		
		try {
			boolean bThrow = false;
			
			// Obtener el par_tip del par_tem.
			String strWhere1 = "COD_PAR_CLA = '"+ CenCeiShared.getCodEleClaTemporal() +"'";
			// Only the first parameter type of the temporal class is used to look up process
			// steps. With no such type, the step check is skipped.
			Vector vTipos = CenopeCeiParTip.search(header.getConn(), strWhere1, "");
			// Comprobar que se encuentre en un paso.
			if (vTipos.size() > 0) {
				CenopeCeiParTip pCenopeCeiParTip = null;
				pCenopeCeiParTip = (CenopeCeiParTip) vTipos.get(0);
				// Obtener el paso para el idParTem.
				String strWhere2 = "ID_PAR_TIP = "+ pCenopeCeiParTip.getIdParTip()+" AND ID_PAR = "+ idParTem;
				Vector vPro = CenopeCeiProPas.search(header.getConn(), strWhere2, "");
				
				// Se encuentra en un paso.
				if (vPro.size() > 0) bThrow = true;
			}
			// Comprobar que se puede operar sobre el idParTem según los
			// conocimientos adquiridos que lo utilizan.
			if (!bThrow) {
				// Obtener el elemento del conocimiento para el par_tem.
				String strWhere3 = "COD_ELE_CLA = '"+ CenCeiShared.getCodEleClaTemporal() +"'";
				Vector vCon = CenopeCeiProTipConAdq.search(header.getConn(), strWhere3, null);
				// Comprobar que se encuentre en un paso.
				if (vCon.size() > 0) {
					// Only the first acquired-knowledge type for the temporal element class is
					// checked.
					CenopeCeiProTipConAdq pTipConAdq = (CenopeCeiProTipConAdq) vCon.get(0);
					// Obtener el paso para el idParTem.
					String strWhere4 = "ID_PRO_TIP_CON_ADQ = "+ pTipConAdq.getIdProTipConAdq() +" AND ID_PAR = "+ idParTem;
					Vector vPro = CenopeCeiProCon.search(header.getConn(), strWhere4, null);
					
					// Se encuentra en un paso.
					if (vPro.size() > 0) {
						lb_ret = false;
						bThrow = true;
					}
				}
			}
			
			// Comprobar si se ha de lanzar la excepcion.
			if (bThrow) throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_EXISTS_PRO, null );
			
		}
		catch(SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
								e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		
		return lb_ret;
	}

	
	/**
	 * Operación para preparar los datos del parámetro temporal que se va a duplicar.</p>
     * 
     * @param header
     * 		<code>CenOpeRqHeaderData</code> contiene información necesaria para la ejecución.
	 * @param idSecEle
	 * 		Id secuencial de elementos obtenido por parámetro.
	 * @param idParTem
	 * 		Identificador del parámetro temporal para copiar.
	 * 
	 * @return El <code>long[]</code> con el id del parámetro temporal del
	 * elemento y su id de tipo de dato persistente.
	 * 
	 * @throws CenBusinessRuleException warning.
	 */
	public static long [] obtainIdParTemCopy(CenOpeRqHeaderData header, long idSecEle, long idParTem)
									throws CenBusinessRuleException {
		long idParTemNew = 0;
		long []result = new long[2];
		long idParTipMas = 0;
		try {
			// Obtener el parámetro temporal a duplicar.
			CenopeCeiParTem pParTem = CenopeCeiParTem.read(header.getConn(), idParTem);
			// Obtener el id del parámetro general.
			long idParGen = pParTem.getIdParGen();
			// Buscar el parámetro temporal del elemento para el id del
			// parámetro general del temporal.
			String strWhere = "ID_PAR_GEN = "+ idParGen +" AND ID_SECUENCIAL_ELEMENTOS = "+ idSecEle +" AND ID_PAR_TIP_MAS = "+ pParTem.getIdParTipMas();
			// The target is the parameter of element idSecEle with the same general parameter and
			// the same persistent data type as the source. For example, a source with ID_PAR_GEN 7
			// and ID_PAR_TIP_MAS 3 matches only a row of idSecEle with both 7 and 3.
			Vector vReg = CenopeCeiParTem.search(header.getConn(), strWhere, "");
			// No match throws CeiNotExistTemporalParCopy, with the general parameter code as its
			// argument.
			if (vReg.size() <= 0) {
				// Leer el parámetro general para obtener el cod. parámetro general.
				CenopeCeiParGen pParGen = CenopeCeiParGen.read(header.getConn(), idParGen);
				Object[] errors = {pParGen.getCodParGen()};
				throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_NOT_EXISTS_TEM_PARAM, errors );
			}

			// With several matches the first one is used. result[1] always equals the source's
			// ID_PAR_TIP_MAS, because that value is part of the filter.
			CenopeCeiParTem pParTemNew = (CenopeCeiParTem) vReg.get(0);
			// Devuelve el id del parámetro temporal del elemento para el id del
			// parámetro general del temporal.
			idParTemNew = pParTemNew.getIdParTem();
			idParTipMas = pParTemNew.getIdParTipMas();
		}
		catch(SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
								e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
			
		result[0] = idParTemNew;
		result[1] = idParTipMas;
		return result;
	}	
	
	/**
	 * Operación para comprobar si el valor del parámetro temporal, por medio del
	 * tipo de dato persistente, se construye a partir de una máscara.</p>
     * 
     * @param header
     * 		<code>CenOpeRqHeaderData</code> contiene información necesaria para la ejecución.
	 * @param idParTem
	 * 		Identificador del parámetro temporal.
	 * 
	 * @return El <code>boolean</code> indicando true si el valor es construido
	 * a través de una máscara. false si no es así.
	 * 
	 * @throws CenBusinessRuleException
	 */
	public static boolean isParTemUsingMask(CenOpeRqHeaderData header, long idParTem)
											throws CenBusinessRuleException {
		boolean bRet = false;
		try {
			// Recuperar el parámetro temporal.
			CenopeCeiParTem pParTem = CenopeCeiParTem.read(header.getConn(), idParTem);
			
			String strWhere = "ID_PAR_TIP_MAS = "+ pParTem.getIdParTipMas();
			Vector vMas = CenopeCeiParTemValMas.search(header.getConn(), strWhere, "");
			// A type counts as masked when it has at least one value-mask row. Without such a row,
			// it counts as masked only when its mask code equals CenCeiShared.getCodMasRefCau().
			if (vMas.size() > 0) bRet = true;
			else {
				// Leer el parámetro para obtener el cod. mascara.
				CenopeCeiParTipMas pParTipMas = CenopeCeiParTipMas.read(header.getConn(), pParTem.getIdParTipMas());
				if (pParTipMas.getCodMas().equals(CenCeiShared.getCodMasRefCau())) bRet = true;
			}
			
		}
		catch(SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
								e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
			
		return bRet;
	}
	
	
	/**
	 *	Operación para crear o actualizar un valor para el parámetro  temporal 
	 *  idParTem.</p>
     * 
     * @param header
     * 		<code>CenOpeRqHeaderData</code> contiene información necesaria para la ejecución.
	 * @param idParTemVal
	 * 		Id valor temporal, null si la operación es de inserción.
	 * @param optLock
	 * 		Fecha de bloqueo optimista.
	 * @param idParTem
	 * 		Id del parámetro temporal asociado.
	 * @param idGruEve
	 * 		Grupo de eventos asociado al valor temporal.
	 * @param valParTemDecod
     *      Valor del parámetro cuando el tipo de dato persistente lo soporte, posible null.
	 * 		
	 * @return Un <code>array de long</code> con el identificador del valor creado o 
	 * actualizado y su optLock.
	 *
	 * @throws CenBusinessRuleException warning.
	 */
	public static long [] insertUpdateParTemVal(CenOpeRqHeaderData header, Long idParTemVal,
								Long optLock, long idParTem, long idGruEve, String valParTemDecod)
													throws CenBusinessRuleException {
		long [] result = new long[2];
		try {
			CenopeCeiParTemVal pCenopeCeiParTemVal = null;
			boolean bNew = false;
			
			// A null idParTemVal means insert. optLock is read only on the update path, so it may
			// be null on insert.
			if (idParTemVal!=null) { // es una modificación
				// Recuperar el registro para modificar.
				pCenopeCeiParTemVal = CenopeCeiParTemVal.read(header.getConn(), idParTemVal);
			} else { // es una inserción
				bNew = true;
				// Crear el nuevo registro.
				pCenopeCeiParTemVal = new CenopeCeiParTemVal();
				// Obtener el nuevo id.
				pCenopeCeiParTemVal.newId(header.getConn());
			}
			
			
			// Rellenar el objeto cenopeCeiParTemVal.
			java.sql.Date datActual = new java.sql.Date(new java.util.Date().getTime());
			// Fijar el id del temporal asociado al temporal valor.
			pCenopeCeiParTemVal.setIdParTem(idParTem);
			// Fijar el grupo de eventos asociado al valor temporal.
			pCenopeCeiParTemVal.setIdGruEve(idGruEve);
			
			// A null decoded value clears the column instead of keeping the stored value.
			if (valParTemDecod != null) 
				pCenopeCeiParTemVal.setValParTemDecod(valParTemDecod);
			else
				pCenopeCeiParTemVal.setNullValParTemDecod();
			
			// On update the caller's lock replaces the one read, so the update is made against the
			// version the caller holds.
			if (bNew) pCenopeCeiParTemVal.setFecHorCreacionExtended(datActual);
			else pCenopeCeiParTemVal.setOptimistLock(optLock);
			pCenopeCeiParTemVal.setFecHorActExtended(datActual);
			pCenopeCeiParTemVal.setCodUsuarioAct(header.getUser().getId() +"");
			pCenopeCeiParTemVal.setProgramaAct(_CLASS_NAME);
			// Si es una inserción se fija la columna fecha Hora creación.
			if (bNew) pCenopeCeiParTemVal.setFecHorCreacionExtended(datActual);
			// Insertar o actualizar el registro.
			if (bNew) pCenopeCeiParTemVal.insert(header.getConn());
			else pCenopeCeiParTemVal.update(header.getConn());

			result[0] = pCenopeCeiParTemVal.getIdParTemVal();
			result[1] = pCenopeCeiParTemVal.getOptimistLock();
			
			return result;
		}
		catch(SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
								e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR), 
								e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
		}
	}
	
	/**
	 * Verifica si ha cambiado alguno de los campos que no se pueden modificar
	 * libremente.</p>
	 *  
	 * @param header
	 * 		<code>CenOpeRqHeaderData</code> contiene información necesaria para la ejecución.
	 * @param idParTem
	 * 		Id del parámetro temporal para modificar.
	 * @param idParGen
	 * 		Identificador del parámetro general.
	 * @param idParTipMas
	 * 		Identificador del parámetro 'Tipo de Dato Persistente'.
     * @param codUnidad
     *      Unidad asociada al parámetro temporal, posible null
	 * 		
     * @return El <code>boolean</code> true en caso de que no hayan cambiado; false si han cambiado
	 *
	 * @throws CenBusinessRuleException warning.
	 */
	private static boolean validateFieldToModify(CenOpeRqHeaderData header, long idParTem, long idParGen, 
										long idParTipMas, Long codUnidad) 
	throws CenBusinessRuleException 
	{
		boolean bValid = true;
		
        // The lookup takes a list of ids and returns a table keyed by id, so a one-element list is
        // built and the entry for idParTem is taken back.
        Vector vIdParTem = new Vector();
        vIdParTem.add(new Long(idParTem));
		
		// Valores actuales de los campos, indexados por el id del parámetro temporal.
		Hashtable htFieldsCanNotChanged = (Hashtable)CenCeiComunHelper.getFieldsCanNotChanged( header, "CENOPE_CEI_PAR_TEM", vIdParTem ).get( new Long(idParTem) );
		
		// ID_PAR_GEN and ID_PAR_TIP_MAS are read as Long values from the stored row. A missing
		// COD_UNIDAD key is treated as a stored null unit.
		long idParGenOld = ((Long)htFieldsCanNotChanged.get( "ID_PAR_GEN" )).longValue();
		long idParTipMasOld = ((Long)htFieldsCanNotChanged.get( "ID_PAR_TIP_MAS" )).longValue();
		Long codUnidadOld = null;
		if( htFieldsCanNotChanged.containsKey( "COD_UNIDAD" ) ){
			codUnidadOld = (Long)htFieldsCanNotChanged.get( "COD_UNIDAD" );
		}
		
		// Returns true only when all three fields are unchanged. Units compare as unchanged when
		// both are null or when they are equal by value. A null unit against a non-null one counts
		// as a change.
		if( idParGen != idParGenOld ){
			bValid = false;
		}else if( idParTipMasOld != idParTipMas ){
			bValid = false;
		}else if( ( codUnidad == null && codUnidadOld != null ) ||
				( codUnidad != null && codUnidadOld == null ) ||
				( codUnidad != null && codUnidadOld != null && !codUnidad.equals(codUnidadOld) ) ){
			bValid = false;
		}
		
		return bValid;
	}
	
}
