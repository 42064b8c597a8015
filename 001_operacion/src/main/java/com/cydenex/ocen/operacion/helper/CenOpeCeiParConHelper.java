package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.domain.CenCeiShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraConVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraTipConAdq;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParCau;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParConEstMas;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParConEstVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParConVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParGen;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpConVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpTipConAdq;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTip;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTipMas;
import com.cydenex.ocen.operacion.persistence.CenopeCeiProCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiProPas;
import com.cydenex.ocen.operacion.persistence.CenopeCeiProTipConAdq;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSer;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.Date;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Métodos java del Mantenimiento de CEILs
 * 
 */
public class CenOpeCeiParConHelper {
	
	/******************************************************************************
	 * Declaración de constantes
	 ******************************************************************************/

	/** Clase actual */
	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.helper.CenOpeCeiParConHelper";
	
	/** Clave para el error producido al operar con la base de datos */
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";

	/** Clave para el error producido al construir la consulta dinamica */
	private static final String _KEY_QS_ERROR = "ErrorWhileOperatingQuerySystem";
	
	/** Clave al registro corrompido desde DATOS */
	private static final String _KEY_CORRUPTED_ERROR = "CorruptedRegister";
	
	/** Clave para advertencia de antes de borrar la configuración de CEIL si tiene condiciones de entrada */
	private static final String _KEY_EXISTS_CON_PAR_INPUT = "CeiExistsInputParamCondition";
	
	/** Clave para advertencia de antes de borrar la configuración de CEIL si tiene condiciones de grafo */
	private static final String _KEY_EXISTS_CON_GRAPH = "CeiExistsGraphCondition";
	
	/** Clave para advertencia de antes de borrar la configuración de CEIL si tiene condiciones de proceso */
	private static final String _KEY_EXISTS_PRO = "CeiExistsPro";
	
	/** Clave para advertencia de antes de borrar la configuración de CEIL si tiene series del cálculo */
	private static final String _KEY_EXISTS_SER = "CeiExistsSeriesCondition";
	
	/** Clave para advertencia de antes de borrar la configuración de CEIL si tiene valores previos a la configuración actual */
	private static final String _KEY_EXISTS_PREVIOUS_VALUES = "CeiExistsPreviousValuesConfig";
	
	/** Clave para error de la enumeración con más de un estado por defecto */
	private static final String _KEY_NOT_TWO_DEF_STATES = "CeiNotTwoDefValStates"; 
	
	/** Clave para error del estado de la enumeración está mal, no están ordenados correctamente */
	private static final String _KEY_NOT_ORDER_STATES = "CeiNotStatesByOrder"; 
	
	/** Clave para error de copia, ya existen datos antes de la copia */
	private static final String _KEY_EXISTS_DATA_BEFORE_COPY = "CeiExistDataBeforeCopy"; 

	/** Código de error de negocio */
	private static final int _ERROR_BUSINESS_CODE = -100;
	
	/** Clave para advertencia durante la copia no existe configuración para el parámetro en el ámbito indicado */
	private static final String _KEY_NOT_EXISTS_CONF_PARAM = "CeiNotExistConfigParCopy";
	
	/** Clave para advertencia durante la copia no existe configuración para el estado del parámetro en el ámbito indicado */
	private static final String _KEY_NOT_EXISTS_CON_EST_VAL_COPY = "CeiNotExistConfigEstValParCopy";
	
	/** Clave para advertencia de no poder eliminar el estado de la configuración cuando existen condiciones de entrada */
	private static final String _KEY_EXISTS_CON_PAR_INPUT_CON = "CeiNotDelParConEstValExistInpCon";
	
	/** Clave para advertencia de no poder eliminar el estado de la configuración cuando existen condiciones de grafo */
	private static final String _KEY_EXISTS_CON_GRAPH_CON = "CeiNotDelParConEstValExistGraCon";
	
	/** Clave para advertencia de antes de borrar la configuración del parámetro */
	private static final String _KEY_PAR_CON_NOT_DELETE = "CeiNotDeleteConfigParam";

	/** Clave para advertencia de antes de actualizar la configuración del parámetro */
	private static final String _KEY_PAR_CON_NOT_UPDATE = "CeiNotUpdateConfigParam";

	/******************************************************************************
	 * Métodos de eliminación
	 ******************************************************************************/
	
	/**
	 * M&eacute;todo para eliminar la configuración de un parámetro.
	 * 
	 * @param header parametros com&uacute;n de las operaciones.
	 * @param idParCon identificador de configuración del parámetro.
	 * @param optLock indica el candado optimista
	 * @throws CenBusinessRuleException
	 */
	public static void deleteParCon(CenOpeRqHeaderData header, long idParCon, long optLock) throws CenBusinessRuleException
	{	
		
		// Children go first: values, then states, then the configuration row, then the general
		// parameter if nothing else uses it. Only the configuration row is checked against the
		// caller's optimistic lock; values and states are removed without one.
		try
		{
			// Borramos los valores de la configuración del parámetro
			Vector vParConVal = CenopeCeiParConVal.search(header.getConn(), "ID_PAR_CON = " +idParCon, "");
			for (int iParConVal = 0; iParConVal < vParConVal.size(); iParConVal++)
			{
				CenopeCeiParConVal pParConVal = (CenopeCeiParConVal)vParConVal.get(iParConVal);
				pParConVal.delete(header.getConn());
			}			

			// Borramos los estados de la configuración del parámetro
			Vector vParConEstVal = CenopeCeiParConEstVal.search(header.getConn(), "ID_PAR_CON = " + idParCon, "");
			for (int iParConEstVal = 0; iParConEstVal < vParConEstVal.size(); iParConEstVal++)
			{
				CenopeCeiParConEstVal pParConEstVal = (CenopeCeiParConEstVal)vParConEstVal.get(iParConEstVal);
				// A state still used by an input or graph condition makes this validation throw.
				// That ends the whole delete after the values above have already been deleted on
				// this connection, so isValid is only ever reached as true.
				boolean isValid = validateBeforeDeleteStateVal(header, idParCon, pParConEstVal.getIdParConEstVal());
				
				// Si al validar el estado del parámetro no hay advertencia lo borramos.
				if (isValid)
					pParConEstVal.delete(header.getConn());
			}
				
			// Borramos la configuración del parámetro
			CenopeCeiParCon pCenopeCeiParCon = CenopeCeiParCon.read(header.getConn(), idParCon);
			if (pCenopeCeiParCon == null)
				throw new CenBusinessRuleException(100, "RegisterNotFound",
					String_helper.format(header.getErrBundle().getString("RegisterNotFound"), "CEI_PAR_CON: " + idParCon));
			pCenopeCeiParCon.setOptimistLock(optLock);
			// Read before the delete, because the row that holds it is gone afterwards.
			long idParGen = pCenopeCeiParCon.getIdParGen();
			pCenopeCeiParCon.delete(header.getConn());
			// Checked only after this configuration's row has been deleted, so its own reference
			// to the parameter no longer counts.
			if(CenCeiComunHelper.idParGenNotUsed(header, idParGen)){
				CenCeiComunHelper.deleteParGen(header, idParGen);
			}
		}
		catch(SQLException e)
		{
			// Database errors become a business rule exception with code -100, keyed by the
			// database-error key, with the driver message formatted into the bundle text. Every
			// method below repeats the same mapping.
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
					e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
					_KEY_DATABASE_ERROR, MESSAGE);
		}		
		catch (GcgcCorruptedRegisterException e)
		{
			// Corrupted-register errors are mapped the same way, under the corrupted-register key.
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),
					e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
					_KEY_CORRUPTED_ERROR, MESSAGE);
		}

	}
	
	/**
	 * Método para validar antes de borrar la configuración del parámetro.
	 * 
	 * @param header cabecera de la operación.
	 * @param idParCon identificador de configuración del parámetro.
	 * @param idSecuencialElementos identificador del ámbito.
	 * @return <code>boolean</code> True todo correcto o false  se ha producido un advertencia 
	 *         pero se puede continuar con la operación, se ha permitido guardar dicho advertencia
	 *         en el objeto header.
	 * @throws CenBusinessRuleException excepción en caso de error.
	 */
	public static boolean validateBeforeDelete(CenOpeRqHeaderData header, long idParCon, long idSecuencialElementos) throws CenBusinessRuleException
	{
		boolean lbRet = true;
		
		try
		{
			// Validamos
			lbRet = validateBefore(header, idParCon, idSecuencialElementos, CenCeiShared.getCodAccServJavaBorrar());
		}
		catch (CenBusinessRuleException e)
		{	
			// The specific dependency warning is rewrapped so the caller sees the delete-level
			// key, with the original message as its only argument. The original message is also
			// traced to the log.
			Object[] errors = {e.getMessage()};
			header.getLog().trace(e.getMessage());
			throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),_KEY_PAR_CON_NOT_DELETE, errors);
		}

		return lbRet;
	}
	
	/**
	 * Método para validar antes de actualizar la configuración del parámetro.
	 * 
	 * @param header cabecera de la operación.
	 * @param idParCon identificador de configuración del parámetro.
	 * @param idSecuencialElementos identificador del ámbito.
	 * @return <code>boolean</code> True todo correcto o false  se ha producido un advertencia 
	 *         pero se puede continuar con la operación, se ha permitido guardar dicho advertencia
	 *         en el objeto header.
	 * @throws CenBusinessRuleException excepción en caso de error.
	 */
	public static boolean validateBeforeUpdate(CenOpeRqHeaderData header, long idParCon, long idSecuencialElementos) throws CenBusinessRuleException
	{
		boolean lbRet = true;
		
		try
		{
			// Validamos
			lbRet = validateBefore(header, idParCon, idSecuencialElementos, CenCeiShared.getCodAccServJavaModificar());
		}
		catch (CenBusinessRuleException e)
		{			
			// Same rewrapping as for delete, but under the not-update key.
			Object[] errors = {e.getMessage()};
			header.getLog().trace(e.getMessage());
			throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_PAR_CON_NOT_UPDATE, errors);
		}

		return lbRet;
	}	

	/**
	 * Método general de validación antes de borrar o actualizar la configuración del parámetro.
	 * 
	 * @param header cabecera de la operación.
	 * @param idParCon identificador de configuración del parámetro.
	 * @param idSecuencialElementos identificador del ámbito.
	 * @param codAction la acción de la configuración.
	 * @return <code>boolean</code> True todo correcto o false  se ha producido un advertencia 
	 *         pero se puede continuar con la operación, se ha permitido guardar dicho advertencia
	 *         en el objeto header.
	 * @throws CenBusinessRuleException excepción en caso de error.
	 */
	private static boolean validateBefore(CenOpeRqHeaderData header, long idParCon, long idSecuencialElementos, String codAction) throws CenBusinessRuleException
	{
		// Each shown check throws its own warning on the first dependency it finds. The order
		// below is therefore the order in which problems are reported, and later checks do not
		// run. The shown checks never return false; the && guards only take effect when a
		// CenCeiComunHelper check returns false.
		boolean bValid = true;
	
		// Condiciones de entrada a la adquisicion
		if (!validateInputBefore(header, idParCon))
		{
			bValid = false;
		}
		
		// Series
		if(bValid && !CenCeiComunHelper.validateSerBefore(header, CenCeiShared.getCodEleClaConfig(), idParCon))
		{
			bValid = false;
		}
		
		// Condiciones del grafo
		if (bValid && !validateGraphBefore(header, idParCon))
		{
			bValid = false;
		}
	
		// Series del cálculo
		if (bValid && !validateSeriesBefore(header, idParCon))
		{
			bValid = false;
		}
		
		// PROs
		if (bValid && !validateProcessBefore(header, idParCon))
		{
			bValid = false;
		}
		
		// Valores actuales y previos al state date
		if (bValid && !validateValuesBefore(header, idParCon, idSecuencialElementos))
		{
			bValid = false;
		}
				
		// Validaciones generales
		if (bValid && !CenCeiComunHelper.validateForBefore(header, CenCeiShared.getCodEleClaConfig(), idParCon, codAction))
		{
			bValid = false;
		}
		
		return bValid;
	}
	
	/**
	 * M&eacute;todo para validar antes de borrar o actualizar que el parámetro no tenga condiciones
	 * de entrada a la adquisición.
	 * 
	 * @param header parametros com&uacute;n de las operaciones.
	 * @param idParCon identificador de la configuración del parámetro.
	 * @return un <code>boolean</code> que indica si la validación ha sido correcta o no.
	 */
	private static boolean validateInputBefore(CenOpeRqHeaderData header, long idParCon) throws CenBusinessRuleException
	{
		boolean lb_ret = true;
		
		try
		{
			// Obtenemos el tipo del elemento de la clave
			String strWhere1 = "COD_ELE_CLA = '" + CenCeiShared.getCodEleClaConfig() + "'";
			Vector vTipos = CenopeCeiParInpTipConAdq.search(header.getConn(), strWhere1, "");
			
			// Only the first type row for the configuration key is used. With no such row there is
			// nothing to match and the check passes.
			if (vTipos.size() > 0)
			{
				CenopeCeiParInpTipConAdq pCenopeCeiParInpTipConAdq = null;
				pCenopeCeiParInpTipConAdq = (CenopeCeiParInpTipConAdq)vTipos.get(0);
				
				// Comprobamos si el parámetro tiene condiciones de entrada
				String strWhere2 = "ID_PAR_INP_TIP_CON_ADQ = " + pCenopeCeiParInpTipConAdq.getIdParInpTipConAdq() +
								   " AND ID_PAR = " + idParCon;
				Vector vCond = CenopeCeiParInpCon.search(header.getConn(), strWhere2, "");
				if (vCond.size() > 0)
				{
					lb_ret = false;
					throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_EXISTS_CON_PAR_INPUT, null);
				}
			}
			
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
					e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
					_KEY_DATABASE_ERROR, MESSAGE);
		}
		
		return lb_ret;
	}
	
	/**
	 * M&eacute;todo para validar antes de borrar o actualizar que el usuario no tenga condiciones del grafo.
	 * 
	 * @param header parametros com&uacute;n de las operaciones.
	 * @param idParCon identificador de la configuración del parámetro.
	 * @return booleano indicando si la validación ha sido correcta
	 */
	private static boolean validateGraphBefore(CenOpeRqHeaderData header, long idParCon) throws CenBusinessRuleException
	{
		boolean lb_ret = true;
		
		try
		{
			// Obtenemos el tipo del elemento de la clave
			String strWhere1 = "COD_ELE_CLA = '" + CenCeiShared.getCodEleClaConfig() + "'";
			Vector vTipos = CenopeCeiGraTipConAdq.search(header.getConn(), strWhere1, "");
			
			// Same rule as the input check: only the first type row counts, and none means the
			// check passes.
			if (vTipos.size() > 0)
			{
				CenopeCeiGraTipConAdq pCenopeCeiGraTipConAdq = null;
				pCenopeCeiGraTipConAdq = (CenopeCeiGraTipConAdq)vTipos.get(0);
				
				// Comprobamos si el parámetro tiene condiciones del grafo
				String strWhere2 = "ID_GRA_TIP_CON_ADQ = " + pCenopeCeiGraTipConAdq.getIdGraTipConAdq() +
									" AND ID_PAR = " + idParCon;
				Vector vCond = CenopeCeiGraCon.search(header.getConn(), strWhere2, "");
				if (vCond.size() > 0)
				{
					lb_ret = false;
					throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_EXISTS_CON_GRAPH, null);
				}
			}			
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
					e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
					_KEY_DATABASE_ERROR, MESSAGE);
		}
		
		return lb_ret;
	}
	
	/**
	 * M&eacute;todo para validar antes de borrar o actualizar que el usuario no tenga series.
	 * 
	 * @param header parametros com&uacute;n de las operaciones.
	 * @param idParCon identificador de la configuración del parámetro.
	 * @return booleano indicando si la validación ha sido correcta.
	 */
	private static boolean validateSeriesBefore(CenOpeRqHeaderData header, long idParCon) throws CenBusinessRuleException
	{
		boolean lb_ret = true;
		
		try
		{
			// Obtenemos el tipo del parámetro de la clave
			String strWhere1 = "COD_PAR_CLA = '" + CenCeiShared.getCodEleClaConfig() + "'";
			// The type is looked up by COD_PAR_CLA with the configuration key code. If no type
			// matches, no series check is made and the validation passes.
			Vector vTipos = CenopeCeiParTip.search(header.getConn(), strWhere1, "");
			
			if (vTipos.size() > 0)
			{
				CenopeCeiParTip pCenopeCeiParTip = null;
				pCenopeCeiParTip = (CenopeCeiParTip)vTipos.get(0);
				
				// Comprobamos si el parámetro tiene series
				String strWhere2 = "ID_PAR_TIP_G = " + pCenopeCeiParTip.getIdParTip() +
									" AND ID_PAR_G = " + idParCon;
				Vector vSer= CenopeCeiSer.search(header.getConn(), strWhere2, "");
				if (vSer.size() > 0)
				{
					lb_ret = false;
					throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_EXISTS_SER, null);
				}
			}			
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
					e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
					_KEY_DATABASE_ERROR, MESSAGE);
		}
		
		return lb_ret;
	}	
	
	/**
	 * M&eacute;todo para validar antes de borrar o actualizar que el parámetro no se usa en procesos
	 * (pasos o condiciones de proceso).
	 * 
	 * @param header parametros com&uacute;n de las operaciones.
	 * @param idParCon identificador de la configuración del parámetro.
	 * @return booleano indicando si la validación ha sido correcta.
	 */
	private static boolean validateProcessBefore(CenOpeRqHeaderData header, long idParCon) throws CenBusinessRuleException
	{
		boolean lb_ret = true;
		// bThrow gathers both sources so that use in process steps and in process conditions raise
		// the same warning.
		boolean bThrow = false;
		
		try
		{
			// Obtenemos el tipo del parámetro de la clave
			String strWhere1 = "COD_PAR_CLA = '" + CenCeiShared.getCodEleClaConfig() + "'";
			Vector vTipos = CenopeCeiParTip.search(header.getConn(), strWhere1, "");
			
			if (vTipos.size() > 0)
			{
				CenopeCeiParTip pCenopeCeiParTip = null;
				pCenopeCeiParTip = (CenopeCeiParTip)vTipos.get(0);
				
				// Comprobamos si el parámetro está en pasos de proceso
				String strWhere2 = "ID_PAR_TIP = " + pCenopeCeiParTip.getIdParTip() +
									" AND ID_PAR = " + idParCon;
				Vector vPro= CenopeCeiProPas.search(header.getConn(), strWhere2, "");
				if (vPro.size() > 0)
				{
					bThrow = true;
				}
			}			
			
			// The process-condition lookup is skipped once a process step already uses the
			// parameter.
			if(!bThrow)
			{
				// Obtenemos el tipo del elemento de la clave
				String strWhere3 = "COD_ELE_CLA = '" + CenCeiShared.getCodEleClaConfig() + "'";
				Vector vCon = CenopeCeiProTipConAdq.search(header.getConn(), strWhere3, null);
				
				if (vCon.size() > 0)
				{
					CenopeCeiProTipConAdq pTipConAdq = (CenopeCeiProTipConAdq)vCon.get(0);
					
					// Comprobamos si el parámetro tiene condiciones de proceso
					String strWhere4 = "ID_PRO_TIP_CON_ADQ = " + pTipConAdq.getIdProTipConAdq() +
							" AND ID_PAR = " + idParCon;
					Vector vPro = CenopeCeiProCon.search(header.getConn(), strWhere4, null);
					if (vPro.size() > 0)
					{
						lb_ret = false;
						bThrow = true;
					}
				}
			}
			
			if (bThrow)
				throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_EXISTS_PRO, null);
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
					e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
					_KEY_DATABASE_ERROR, MESSAGE);
		}
		
		return lb_ret;
	}
	
	/**
	 * M&eacute;todo para validar antes de borrar o actualizar que la configuración del parámetro no tiene
	 * valores actuales y previos a la fecha de vigencia.
	 * 
	 * @param header parametros com&uacute;n de las operaciones.
	 * @param idParCon identificador de la configuración del parámetro.
	 * @param idSecuencialElementos identificador del ámbito.
	 * @return booleano indicando si la validación ha sido correcta.
	 */
	private static boolean validateValuesBefore(CenOpeRqHeaderData header, long idParCon, long idSecuencialElementos) throws CenBusinessRuleException
	{
		boolean lb_ret = true;
		
		try
		{
			// Obtenemos el estado vigente del ámbito
			String strWhere1 =  "ID_SECUENCIAL_ELEMENTOS = " + idSecuencialElementos + " AND " +
								"FLG_GRU_CON_VIG = '" + CenCeiShared.getValorFlagActivado() + "'";
			// The current state is the group row of this scope whose FLG_GRU_CON_VIG equals the
			// activated flag value. Only the first such row is used.
			Vector vTipos = CenopeCeiGruCon.search(header.getConn(), strWhere1, "");
			
			// Without a current group state for the scope, nothing is checked and the validation
			// passes.
			if (vTipos.size() > 0)
			{
				CenopeCeiGruCon pCenopeCeiGruCon = null;
				pCenopeCeiGruCon = (CenopeCeiGruCon)vTipos.get(0);
				
				// Comprobamos si el parámetro (configuración) tiene valores
				Vector vVal = null;
				// Valores actuales y futuros de la configuración
				String strWhere2 = "ID_PAR_CON = " + idParCon;
				vVal = CenopeCeiParConVal.search(header.getConn(), strWhere2, "");
				if (vVal.size() > 0)
				{
					lb_ret = false;
					
					// Si el estado es el mismo miramos si hay inconsistencia en caso contrario el problema es con valores anteriores a la fecha de vigencia.
					CenopeCeiParConVal pConVal = (CenopeCeiParConVal)vVal.get(0);
					// Only the first value row is inspected. If it belongs to the current state,
					// the current-values warning is raised; a row for any other state gives the
					// previous-values warning. Either way, a configuration with any value row
					// cannot pass.
					if (pConVal.getIdCon() == pCenopeCeiGruCon.getIdCon())
					{
						throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), "CeiExistsCurrentValuesConfig", null);
					}
					else
					{
					// Valores previos y futuros de la configuración
					throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_EXISTS_PREVIOUS_VALUES, null);
					}
				}
			}
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
					e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
					_KEY_DATABASE_ERROR, MESSAGE);
		}
		
		return lb_ret;
	}
	
	/******************************************************************************
	 * Métodos de inserción y actualización
	 ******************************************************************************/
	
	/**
	 * M&eacute;todo para insertar o actualizar la configuración.
	 * 
	 * @param header parametros com&uacute;n de las operaciones.
	 * @param idSecEle identificador del ámbito
	 * @param idParCon identificador de la configuración del parámetro.
	 * @param optLock indica el candado optimista
	 * @param idParGen identificador del parámetro
	 * @param idParTipMas identificador de la máscara
	 * @param flgParConAdqMan indica si es manual o automático
	 * 
	 * @return idParCon y optLock actualizado o nuevo
	 */	
	public static long[] insertUpdateParCon(CenOpeRqHeaderData header, long idSecEle, Long idParCon, long optLock, long idParGen, long idParTipMas, String flgParConAdqMan) throws CenBusinessRuleException
	{
		long optLockNew = 0;
		long[] result = new long[2];
		
		try
		{
			CenopeCeiParCon pCenopeCeiParCon = null;
			boolean bNew;
			// A null idParCon means insert with a freshly generated id. Otherwise the stored row
			// is read and updated.
			if(idParCon != null)
			{
				pCenopeCeiParCon = CenopeCeiParCon.read(header.getConn(), idParCon);
				bNew = false;
			}
			else
			{
				pCenopeCeiParCon = new CenopeCeiParCon();
				pCenopeCeiParCon.newId(header.getConn());
				bNew = true;
			}

			// One timestamp from the current time is used for both the creation and the
			// last-update stamps of this call.
			Date datActual = new Date (new java.util.Date().getTime());
			
			pCenopeCeiParCon.setIdSecuencialElementos(idSecEle);
			pCenopeCeiParCon.setIdParGen(idParGen);
			
			// Si es una actualización que cambia el parámetro o la máscara, comprobamos si se puede modificar o no.
			if(!bNew && !validateFieldToModify(header, idParCon, idParGen, idParTipMas))
			{
				// Only reached for an update that changes the parameter or the mask. If the
				// configuration is still referenced, this throws the not-update warning before
				// anything is written. The local object, already given the new scope and parameter
				// above, is then simply dropped.
				validateBeforeUpdate(header, idParCon, idSecEle);
			}
			
			pCenopeCeiParCon.setIdParTipMas(idParTipMas);
			pCenopeCeiParCon.setFlgParConAdqMan(flgParConAdqMan);
			
			// The creation stamp is set only on insert. The update stamp, user and program are set
			// on both paths.
			if(bNew)
				pCenopeCeiParCon.setFecHorCreacionExtended(datActual);
			
			pCenopeCeiParCon.setFecHorActExtended(datActual);
			// The user id is stored as its decimal text.
			pCenopeCeiParCon.setCodUsuarioAct(header.getUser().getId() + "");
			pCenopeCeiParCon.setProgramaAct(_CLASS_NAME);
			
			// The caller's optimistic lock is applied only on update; a new row keeps the lock it
			// was created with.
			if(!bNew)
				pCenopeCeiParCon.setOptimistLock(optLock);
			
			if (bNew)
				pCenopeCeiParCon.insert(header.getConn());
			else
				pCenopeCeiParCon.update(header.getConn());

			// Returns {configuration id, optimistic lock} as they stand after the write, so the
			// caller can use the lock for its next update.
			result[0] = pCenopeCeiParCon.getIdParCon();
			result[1] = pCenopeCeiParCon.getOptimistLock();
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
					e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
					_KEY_DATABASE_ERROR, MESSAGE);
		}
		catch (GcgcCorruptedRegisterException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),
					e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
					_KEY_CORRUPTED_ERROR, MESSAGE);
		}
		
		return result;
	}

	/******************************************************************************
	 * Métodos de configuración
	 ******************************************************************************/
	
	/**
	 * M&eacute;todo para eliminar un estado de la configuración.
	 * 
	 * @param header parametros com&uacute;n de las operaciones.
	 * @param idParConEstVal identificador del estado de la configuración del parámetro.
	 * @param optLock indica el candado optimista
	 * 
	 */	
	
	public static void deleteConEstVal(CenOpeRqHeaderData header, long idParConEstVal, long optLock) throws CenBusinessRuleException
	{	
		try
		{
			// Borramos el estado de la configuración del parámetro
			CenopeCeiParConEstVal pCenopeCeiParConEstVal = CenopeCeiParConEstVal.read(header.getConn(), idParConEstVal);
			// Deletes only this state row, checked against the caller's lock. Unlike deleteParCon,
			// it runs no dependency validation here.
			pCenopeCeiParConEstVal.setOptimistLock(optLock);
			pCenopeCeiParConEstVal.delete(header.getConn());
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
					e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
					_KEY_DATABASE_ERROR, MESSAGE);
		}		
		catch (GcgcCorruptedRegisterException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),
					e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
					_KEY_CORRUPTED_ERROR, MESSAGE);
		}

	}
	
	/**
	 * Método para insertar o actualizar un estado de la configuración del parámetro.
	 * 
	 * @param header parametros com&uacute;n de las operaciones.
	 * @param idParCon identificador de la configuración del parámetro.
	 * @param idParConEstVal identificador del estado, null si es nuevo.
	 * @param optLock indica el candado optimista
	 * @param ordParConEstVal orden del estado.
	 * @param valParConEstDecad valor decodificado del estado.
	 * @param flgDefParConEstVal indica si es el estado por defecto.
	 * @return idParConEstVal y optLock actualizado o nuevo
	 * @throws CenBusinessRuleException
	 */
	public static long[] insertUpdateConEstVal(CenOpeRqHeaderData header, long idParCon, Long idParConEstVal, long optLock, long ordParConEstVal, String valParConEstDecad, String flgDefParConEstVal) throws CenBusinessRuleException
	{
		long optLockNew = 0;
		long[] result = new long[2];

		
		try
		{
			// Operación de Inserción o actualización
			CenopeCeiParConEstVal pCenopeCeiParConEstVal = null;
			boolean bNew;
			// Same pattern as the configuration: a null id inserts a new state with a generated
			// id, otherwise the stored state is updated.
			if(idParConEstVal != null)
			{
				pCenopeCeiParConEstVal = CenopeCeiParConEstVal.read(header.getConn(), idParConEstVal);
				bNew = false;
			}
			else
			{
				pCenopeCeiParConEstVal = new CenopeCeiParConEstVal();
				pCenopeCeiParConEstVal.newId(header.getConn());
				bNew = true;
			}

			Date datActual = new Date (new java.util.Date().getTime());
			
			pCenopeCeiParConEstVal.setIdParCon(idParCon);
			pCenopeCeiParConEstVal.setOrdParConEstVal(ordParConEstVal);
			pCenopeCeiParConEstVal.setValParConEstDecod(valParConEstDecad);
			pCenopeCeiParConEstVal.setFlgDefParConEstVal(flgDefParConEstVal);
			// The caller's lock is set before the insert/update branch, so a new state is also
			// given optLock.
			pCenopeCeiParConEstVal.setOptimistLock(optLock);
			
			if(bNew)
				pCenopeCeiParConEstVal.setFecHorCreacionExtended(datActual);
			else
				pCenopeCeiParConEstVal.setOptimistLock(optLock);
			
			pCenopeCeiParConEstVal.setFecHorActExtended(datActual);
			pCenopeCeiParConEstVal.setCodUsuarioAct(header.getUser().getId() + "");
			pCenopeCeiParConEstVal.setProgramaAct(_CLASS_NAME);
			
			if (bNew)
				pCenopeCeiParConEstVal.insert(header.getConn());
			else
				pCenopeCeiParConEstVal.update(header.getConn());

			// Returns {state id, optimistic lock} after the write.
			result[0] = pCenopeCeiParConEstVal.getIdParConEstVal();
			result[1] = pCenopeCeiParConEstVal.getOptimistLock();		
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
					e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
					_KEY_DATABASE_ERROR, MESSAGE);
		}
		catch (GcgcCorruptedRegisterException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),
					e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
					_KEY_CORRUPTED_ERROR, MESSAGE);
		}

		return result;
	}
	

	/**
	 * M&eacute;todo para validar los estados de la configuración del parámetro.
	 * 
	 * @param header parametros com&uacute;n de las operaciones.
	 * @param idParCon identificador de la configuración del parámetro.
	 * 
	 * @return true si los estados son correctos
	 */	

	public static boolean validateParConEstVal(CenOpeRqHeaderData header, long idParCon) throws CenBusinessRuleException
	{
		boolean bRet = true;
		int numDef = 0;
		int numOrdenPrev = 0;
		
		String strWhere = "ID_PAR_CON = " + idParCon;
		
		try
		{
			// Sorted by order so the loop can demand the exact sequence 1, 2, 3 … with no gaps or
			// repeats. For orders 1, 2, 4 the third row fails because 4 != 2 + 1, and a first row
			// with order 0 or 2 fails at once. A configuration with no states passes.
			Vector vRegs = CenopeCeiParConEstVal.search(header.getConn(), strWhere, "ORD_PAR_CON_EST_VAL ASC");
			
			for(int iReg = 0; iReg < vRegs.size(); iReg++)
			{
				CenopeCeiParConEstVal pCenopeCeiParConEstVal = (CenopeCeiParConEstVal) vRegs.get(iReg);
				
				// Comprobamos si es único estado por defecto
				if(pCenopeCeiParConEstVal.getFlgDefParConEstVal().equals(CenCeiShared.getValorFlagActivado()))
				{					
					// The pre-increment counts this row before comparing, so the second state
					// flagged as default fails. A set with no default at all passes this rule.
					if(++numDef > 1)
						throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_NOT_TWO_DEF_STATES, null);
				}
				
				// Orden
				if(pCenopeCeiParConEstVal.getOrdParConEstVal() != numOrdenPrev + 1)
					throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_NOT_ORDER_STATES, null);
				else
					numOrdenPrev++;
			}
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
					e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
					_KEY_DATABASE_ERROR, MESSAGE);
		}

		// Every broken rule throws a warning, so whenever this method returns, the result is true.
		return bRet;
	}

	/******************************************************************************
	 * Métodos de copia
	 ******************************************************************************/
	
	/**
	 * M&eacute;todo para validar la configuración antes de copiarla.
	 * 
	 * @param header parametros com&uacute;n de las operaciones.
	 * @param idSecuencialElementos identificador del ámbito de destino.
	 * 
	 * @return true si no existe configuración en el ámbito de destino
	 */
	public static boolean validateConfBeforeCopy(CenOpeRqHeaderData header, long idSecuencialElementos) throws CenBusinessRuleException
	{
		boolean bValid = true;
		
		// Comprobamos que no existe ninguna configuración en el ámbito de destino
		try
		{
			// The target scope must hold no configuration at all; a single row throws. So this
			// method only ever returns true.
			Vector vRegs = CenopeCeiParCon.search(header.getConn(), "ID_SECUENCIAL_ELEMENTOS = " + idSecuencialElementos, null);
			if (vRegs.size() > 0)
				throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_EXISTS_DATA_BEFORE_COPY, null);		
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
					e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
					_KEY_DATABASE_ERROR, MESSAGE);
		}		

		return bValid;
	}

	/**
	 * M&eacute;todo para obtener el identificador y la máscara de la configuración. 
	 * 
	 * @param header parametros com&uacute;n de las operaciones.
	 * @param idSecEle identificador del ámbito
	 * @param idParCon identificador de la configuración del parámetro.
	 * 
	 * @return los identificadores del parámetro y la máscara
	 */	

	public static long[] obtainIdParConCopy(CenOpeRqHeaderData header,long idSecEle, long idParCon) throws CenBusinessRuleException
	{
		long idParConNew = 0;
		long[] result = new long[2];
		
		
		// Comprobamos que existe la configuración del parámetro en el ámbito indicado
		long idParTipMas;
		try
		{
			CenopeCeiParCon pParCon = CenopeCeiParCon.read(header.getConn(), idParCon);
			long idParGen = pParCon.getIdParGen();
			
			// The target is the configuration in idSecEle with the same parameter and the same
			// mask as the source. If several match, the first one returned is used.
			String strWhere =   "ID_PAR_GEN = " + idParGen + " AND " +
								"ID_SECUENCIAL_ELEMENTOS = " + idSecEle + " AND " +
								"ID_PAR_TIP_MAS = " + pParCon.getIdParTipMas();

			Vector vReg = CenopeCeiParCon.search(header.getConn(), strWhere, "");
			
			if (vReg.size() <= 0)
			{	
				// Obtenemos el valor del código para el mensaje
				CenopeCeiParGen pParGen = CenopeCeiParGen.read(header.getConn(), idParGen);
				
				// The warning carries the parameter code so the message names which configuration
				// is missing in the target scope.
				Object[] errors = {pParGen.getCodParGen()};
				throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_NOT_EXISTS_CONF_PARAM, errors);		
			}
			else
			{
				CenopeCeiParCon pParConNew = (CenopeCeiParCon)vReg.get(0);
				idParConNew = pParConNew.getIdParCon();
				idParTipMas = pParConNew.getIdParTipMas();
			}
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
					e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
					_KEY_DATABASE_ERROR, MESSAGE);
		}
		
		// The result is {target configuration id, its mask id}. idParTipMas is always assigned
		// here because the other branch always throws.
		result[0] = idParConNew;
		result[1] = idParTipMas;
		
		return result;
	}
	
	/**
	 * M&eacute;todo para obtener el identificador del estado de la configuración del parámetro. 
	 * 
	 * @param header parametros com&uacute;n de las operaciones.
	 * @param idParCon identificador de la configuración del parámetro.
	 * @param idParConEstVal identificador del estado de la configuración del parámetro.
	 * 
	 * @return el identificador del estado de la configuración del parámetro
	 */
	public static long obtainIdParConEstValCopy(CenOpeRqHeaderData header, long idParCon, long idParConEstVal) throws CenBusinessRuleException
	{
		long idParConEstValNew = 0;
		
		// Comprobamos que existe el estado en la configuración indicada
		try
		{
			// Obtenemos el estado de origen
			CenopeCeiParConEstVal pEstVal = CenopeCeiParConEstVal.read(header.getConn(), idParConEstVal);
			
			// States of the target configuration are matched by their decoded value text, not by
			// id. quoteLiteral doubles quotes, so a value a'b is searched as 'a''b'.
			String strWhere =   "ID_PAR_CON = " + idParCon + " AND " +
								"VAL_PAR_CON_EST_DECOD = '" + quoteLiteral(pEstVal.getValParConEstDecod()) + "'";
			Vector vReg = CenopeCeiParConEstVal.search(header.getConn(), strWhere, "");
			
			if (vReg.size() <= 0)
			{				
				// Obtenemos la enumeración que tiene el parámetro
				CenopeCeiParCon pParCon = CenopeCeiParCon.read(header.getConn(), idParCon);
				long idParGen = pParCon.getIdParGen();
				String sVal = null;
				
				// Obtenemos el valor para el mensaje de error
				CenopeCeiParGen pParGen = CenopeCeiParGen.read(header.getConn(), idParGen);
				
				// Miramos si hay máscara para la configuración
				Vector vConMas = CenopeCeiParConEstMas.search(header.getConn(), "ID_PAR_TIP_MAS = " + pParCon.getIdParTipMas(), null);
				if(vConMas.size() > 0)
				{
					// The decoded value is parsed with new Long to read the mask row, so a
					// non-numeric value throws NumberFormatException whenever this mask has state
					// rows.
					CenopeCeiParConEstMas pConMas = CenopeCeiParConEstMas.read(header.getConn(), new Long(pEstVal.getValParConEstDecod()));
					
					if(pConMas != null)
						sVal = pConMas.getMasParConEstMas();
				}
				
				// Si no tiene valor obtenemos la misma máscara de referencia para ver si es una máscara de causa
				if(sVal == null)
				{
					// The cause branch also parses the decoded value as a Long id. It is reached
					// only when no mask text was found.
					CenopeCeiParTipMas pTipMas = CenopeCeiParTipMas.read(header.getConn(), pParCon.getIdParTipMas());
					
					// Miramos si hay máscara para la configuración
					if(pTipMas != null && pTipMas.getCodMas().equals(CenCeiShared.getCodMasRefCau()))
					{
						// Obtenemos el valor de la causa
						CenopeCeiParCau pCau = CenopeCeiParCau.read(header.getConn(), new Long(pEstVal.getValParConEstDecod()));
						sVal = pCau.getDesParCau();
					}
				}
			
				// Si no se ha encontrado el valor de la máscara lo sacamos al del estado
				if(sVal == null)
					sVal = pEstVal.getValParConEstDecod();
				
				// The message value falls back from mask text to cause description to the raw
				// decoded value. The parameter code is the second argument.
				Object[] errors = {sVal, pParGen.getCodParGen()};
				throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_NOT_EXISTS_CON_EST_VAL_COPY, errors);		
			}
			else
			{
				CenopeCeiParConEstVal pParConEstVal = (CenopeCeiParConEstVal)vReg.get(0);
				idParConEstValNew = pParConEstVal.getIdParConEstVal();
			}
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
					e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
					_KEY_DATABASE_ERROR, MESSAGE);
		}
		
		return idParConEstValNew;
	}	
	
	/**
	 * M&eacute;todo para comprobar si el parámetro tiene máscara. 
	 * 
	 * @param header parametros com&uacute;n de las operaciones.
	 * @param idParCon identificador de la configuración del parámetro.
	 * 
	 * @return booleno indicando si tiene mascara o no
	 */		
	public static boolean isParConUsingMask(CenOpeRqHeaderData header, long idParCon) throws CenBusinessRuleException
	{
		boolean bRet = false;
		
		try
		{
			// Obtenemos la configuración del parámetro
			CenopeCeiParCon pParCon = CenopeCeiParCon.read(header.getConn(), idParCon);
			String strWhere =  "ID_PAR_TIP_MAS = " + pParCon.getIdParTipMas();
			Vector vMas = CenopeCeiParConEstMas.search(header.getConn(), strWhere, "");
			// A mask counts as used when its type has mask-state rows. It also counts when the
			// mask code equals the cause-reference code, even with no such rows.
			if(vMas.size() > 0)
			{
				bRet = true;
			}
			else
			{
				// Si no hay máscara miramos si es referencia a causa
				CenopeCeiParTipMas pParTipMas = CenopeCeiParTipMas.read(header.getConn(), pParCon.getIdParTipMas());
				if(pParTipMas.getCodMas().equals(CenCeiShared.getCodMasRefCau()))
					bRet = true;
			}			
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
					e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
					_KEY_DATABASE_ERROR, MESSAGE);
		}

		return bRet;		
	}
	
	/******************************************************************************
	 * Métodos validación 
	 ******************************************************************************/

	/**
	 * M&eacute;todo para validar antes de borrar un estado de la configuración.
	 * 
	 * @param header parametros com&uacute;n de las operaciones.
	 * @param idParCon identificador de la configuración del parámetro.
	 * @param idParConEstVal identificador de la configuración del estado del parámetro.
	 * @return true si el estado se puede borrar
	 * @throws CenBusinessRuleException
	 */
	public static boolean validateBeforeDeleteStateVal(CenOpeRqHeaderData header, long idParCon, long idParConEstVal) throws CenBusinessRuleException
	{
		// Input conditions are checked before graph conditions. The first dependency throws its
		// own warning, and callers such as deleteParCon let it propagate.
		boolean bValid = true;
		
		// Condiciones de entrada a la adquisicion
		if (!validateInputCondBeforeDeleteState(header, idParCon, idParConEstVal))
		{
			bValid = false;
		}	
		
		// Condiciones del grafo
		if (bValid && !validateGraphBeforeDeleteState(header, idParCon, idParConEstVal))
		{
			bValid = false;
		}
		
		return bValid;
	}
	
	/**
	 * M&eacute;todo para validar antes de borrar un estado de la configuración 
	 * que el usuario no tenga condiciones de entrada.
	 * 
	 * @param header parametros com&uacute;n de las operaciones.
	 * @param idParCon identificador de la configuración del parámetro.
	 * @param idParConEstVal identificador de la configuración del estado del parámetro.
	 * 
	 * @return booleno indicando si la validación ha sido correcta
	 */
	private static boolean validateInputCondBeforeDeleteState(CenOpeRqHeaderData header, long idParCon,long idParConEstVal) throws CenBusinessRuleException
	{
		boolean lb_ret = true;
		
		try
		{
			// Obtenemos el tipo del elemento de la clave
			String strWhere1 = "COD_ELE_CLA = '" + CenCeiShared.getCodEleClaConfig() + "'";
			Vector vTipos = CenopeCeiParInpTipConAdq.search(header.getConn(), strWhere1, "");
			
			if (vTipos.size() > 0)
			{
				CenopeCeiParInpTipConAdq pCenopeCeiParInpTipConAdq = null;
				pCenopeCeiParInpTipConAdq = (CenopeCeiParInpTipConAdq)vTipos.get(0);
				
				// Comprobamos si el parámetro tiene condiciones de entrada
				String strWhere2 = "ID_PAR_INP_TIP_CON_ADQ = " + pCenopeCeiParInpTipConAdq.getIdParInpTipConAdq() +
									" AND ID_PAR = " + idParCon;
				Vector vCond = CenopeCeiParInpCon.search(header.getConn(), strWhere2, "");
				
				// Comprobamos si la condición de entrada tiene el estado a eliminar
				for (int iCond = 0; iCond < vCond.size(); iCond++)
				{
					CenopeCeiParInpCon pInpCon = (CenopeCeiParInpCon)vCond.get(iCond);
					// The state id is compared as quoted text in VAL_DECOD; for example, state 42
					// gives VAL_DECOD = '42'.
					String strWhere3 = "ID_PAR_INP_CON = " + pInpCon.getIdParInpCon() + " AND " +
										"VAL_DECOD = '" + idParConEstVal + "'";
					Vector vVal = CenopeCeiParInpConVal.search(header.getConn(), strWhere3, null);
					if (vVal.size() > 0)
					{
						lb_ret = false;
						throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_EXISTS_CON_PAR_INPUT_CON, null);
					}				
				}
			}
			
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
					e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
					_KEY_DATABASE_ERROR, MESSAGE);
		}
		
		return lb_ret;
	}
	
	/**
	 * M&eacute;todo para validar antes de borrar un estado de la configuración
	 *  que el usuario no tenga condiciones del grafo.
	 * 
	 * @param header parametros com&uacute;n de las operaciones.
	 * @param idParCon identificador de la configuración del parámetro.
	 * @param idParConEstVal identificador de la configuración del estado del parámetro.
	 * 
	 * @return booleno indicando si la validación ha sido correcta
	 */
	private static boolean validateGraphBeforeDeleteState(CenOpeRqHeaderData header, long idParCon, long idParConEstVal) throws CenBusinessRuleException
	{
		boolean lb_ret = true;
		
		try
		{
			// Obtenemos el tipo del elemento de la clave
			String strWhere1 = "COD_ELE_CLA = '" + CenCeiShared.getCodEleClaConfig() + "'";
			Vector vTipos = CenopeCeiGraTipConAdq.search(header.getConn(), strWhere1, "");
			
			if (vTipos.size() > 0)
			{
				CenopeCeiGraTipConAdq pCenopeCeiGraTipConAdq = null;
				pCenopeCeiGraTipConAdq = (CenopeCeiGraTipConAdq)vTipos.get(0);
				
				// Comprobamos si el parámetro tiene condiciones del grafo
				String strWhere2 = "ID_GRA_TIP_CON_ADQ = " + pCenopeCeiGraTipConAdq.getIdGraTipConAdq() +
									" AND ID_PAR = " + idParCon;
				Vector vCond = CenopeCeiGraCon.search(header.getConn(), strWhere2, "");
				
				// Comprobamos si la condición del grafo tiene el estado a eliminar
				for (int iCond = 0; iCond < vCond.size(); iCond++)
				{
					CenopeCeiGraCon pGraCon = (CenopeCeiGraCon)vCond.get(iCond);
					String strWhere3 = "ID_GRA_CON = " + pGraCon.getIdGraCon() + " AND " +
										"VAL_DECOD = '" + idParConEstVal + "'";
					Vector vVal = CenopeCeiGraConVal.search(header.getConn(), strWhere3, null);
					if (vVal.size() > 0)
					{
						lb_ret = false;
						throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_EXISTS_CON_GRAPH_CON, null);
					}				
				}
			}
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
					e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
					_KEY_DATABASE_ERROR, MESSAGE);
		}
		
		return lb_ret;
	}


	/******************************************************************************
	 * Métodos de configurar valor
	 ******************************************************************************/
	
	/**
	 * M&eacute;todo para insertar o actualizar un valor a la configuración.
	 * 
	 * @param header parametros com&uacute;n de las operaciones.
	 * @param idParConVal identificador del valor.
	 * @param optLock indica el candado optimista
	 * @param idParCon indica el identificador de la configuración
	 * @param idCon indica el estado.
	 * @param idParConEstVal indica el identificador del estado de la configuración
	 * @param newConfig indica si es una configuración nueva
	 * 
	 * @return idParConVal y optLock var del objeto de primary-key nueva
	 */	
	
	public static long[] insertUpdateConVal(CenOpeRqHeaderData header, Long idParConVal, Long optLock, Long idParCon, long idCon, long idParConEstVal, boolean newConfig) throws CenBusinessRuleException
	{		
		long[] result = new long[2];
		
		try
		{
			CenopeCeiParConVal pCenopeCeiParConVal = null;
			boolean bNew;
			// A null idParConVal inserts a new value with a generated id. On update, the caller's
			// optLock is applied below.
			if(idParConVal != null)
			{
				pCenopeCeiParConVal = CenopeCeiParConVal.read(header.getConn(), idParConVal);
				bNew = false;
			}
			else
			{
				pCenopeCeiParConVal = new CenopeCeiParConVal();
				pCenopeCeiParConVal.newId(header.getConn());
				bNew = true;
			}

			Date datActual = new Date (new java.util.Date().getTime());
			
			// A null idParCon keeps the configuration already on the row, so an update can change
			// state and value state without restating it.
			if(idParCon != null)
				pCenopeCeiParConVal.setIdParCon(idParCon);
			
			pCenopeCeiParConVal.setIdCon(idCon);
			pCenopeCeiParConVal.setIdParConEstVal(idParConEstVal);
			
			if(bNew)
				pCenopeCeiParConVal.setFecHorCreacionExtended(datActual);
			else
				pCenopeCeiParConVal.setOptimistLock(optLock);
			
			pCenopeCeiParConVal.setFecHorActExtended(datActual);
			pCenopeCeiParConVal.setCodUsuarioAct(header.getUser().getId() + "");
			pCenopeCeiParConVal.setProgramaAct(_CLASS_NAME);
			
			if (bNew)
				pCenopeCeiParConVal.insert(header.getConn());
			else
				pCenopeCeiParConVal.update(header.getConn());

			// Read through the configuration id stored on the value row, which also covers an
			// update where idParCon was passed as null.
			CenopeCeiParCon cParCon = CenopeCeiParCon.read(header.getConn(), pCenopeCeiParConVal.getIdParCon());
			
			// Si el valor es de la carga bruta media, recalculamos el tipo de periodo de cálculo de los eventos afectados
			if(!newConfig){
				
					// Only for an existing configuration, and only when this value belongs to the
					// configuration that getIdPar returns for this scope and code. In that case
					// every event group of the scope starting at or after the state's start gets a
					// recomputed period type.
					long idParConCarBruMedVal = CenCeiComunHelper.getIdPar(header,
							new Long(cParCon.getIdSecuencialElementos()), CenCeiShared.getCodEleClaConfig(), 
							CenCeiShared.getCodParConValCarBruMedVal());
					
					if(pCenopeCeiParConVal.getIdParCon() == idParConCarBruMedVal){
						
						CenopeCeiCon cCon = CenopeCeiCon.read(header.getConn(), idCon);
						String sWhere = "ID_SECUENCIAL_ELEMENTOS = " +
							cParCon.getIdSecuencialElementos() + " AND " +
							"FEC_INI_PER_TS >= " +
							"TO_DATE('" + cCon.getFecIniValConTs().toString() + "', 'YYYY-MM-DD HH24:MI:SS.?')";
							
						Vector vGruEve = CenopeCeiGruEve.search(header.getConn(), sWhere, null);
						if(vGruEve != null){
							String codTipPerCal = null;
							CenopeCeiGruEve cGruEve = null;
							int countIGruEve = vGruEve.size();
							// Each group is updated without setting an optimistic lock and stamped
							// with the same time as the value row.
							for(int iGruEve = 0; iGruEve < countIGruEve; iGruEve++){
								cGruEve = (CenopeCeiGruEve)vGruEve.get(iGruEve); 
								codTipPerCal = CenOpeCeiGruEveGruGenPerCalHelper.getCodTipPerCal(header, cGruEve.getIdGruEve());
								cGruEve.setCodTipPerCal(codTipPerCal);
								cGruEve.setFecHorActExtended(datActual);
								cGruEve.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
								cGruEve.setProgramaAct(_CLASS_NAME);
								cGruEve.update(header.getConn());
							}
						}
					}					
			}

			// Returns {value id, optimistic lock} after the write; the event group updates above
			// do not change it.
			result[0] = pCenopeCeiParConVal.getIdParConVal();
			result[1] = pCenopeCeiParConVal.getOptimistLock();			
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
					e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
					_KEY_DATABASE_ERROR, MESSAGE);
		}
		catch (GcgcCorruptedRegisterException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),
					e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
					_KEY_CORRUPTED_ERROR, MESSAGE);
		}
		
		return result;
	}
	
	/******************************************************************************
	* Métodos privados
	******************************************************************************/
	
	/**
	 * M&eacute;todo para escapar las comillas simples de un valor que se usa como literal SQL.
	 * 
	 * @param value valor del literal.
	 * 
	 * @return el valor con las comillas simples duplicadas
	 */
	private static String quoteLiteral(String value)
	{
		// Doubles each single quote so the value can sit inside a quoted SQL literal; for example,
		// a'b becomes a''b. A null value is returned as null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * M&eacute;todo para comprobar si se mantienen el parámetro y la máscara de la configuración. 
	 * 
	 * @param header parametros com&uacute;n de las operaciones.
	 * @param idParCon identificador de la configuración del parámetro
	 * @param idParGen identificador del parámetro nuevo
	 * @param idParTipMas identificador de la máscara nueva
	 * 
	 * @return true si no cambian ni el parámetro ni la máscara
	 */
	private static boolean validateFieldToModify(CenOpeRqHeaderData header, long idParCon, long idParGen, long idParTipMas) throws CenBusinessRuleException
	{
		boolean bValid = true;
		
		Vector vIdParCon = new Vector();
		vIdParCon.add(new Long(idParCon));
		// The helper's result is keyed by the configuration id as a Long. If it has no entry for
		// idParCon, or lacks ID_PAR_GEN or ID_PAR_TIP_MAS, the get or the unboxing below throws
		// NullPointerException. So the configuration must already be stored before it can be
		// modified.
		Hashtable htFieldsCanNotChanged = (Hashtable)CenCeiComunHelper.getFieldsCanNotChanged(header, "CENOPE_CEI_PAR_CON", vIdParCon).get(new Long(idParCon));
		// Old values are read as Long objects. A stored value of another type would fail the cast
		// with ClassCastException.
		long idParGenOld = ((Long)htFieldsCanNotChanged.get("ID_PAR_GEN")).longValue();
		long idParTipMasOld = ((Long)htFieldsCanNotChanged.get("ID_PAR_TIP_MAS")).longValue();
		
		// Returns false as soon as either the stored mask or the stored parameter differs from the
		// new one. Either change alone is enough to trigger the dependency check in
		// insertUpdateParCon.
		if(idParTipMasOld != idParTipMas)
		{
			bValid = false;
		}
		else if(idParGen != idParGenOld)
		{
			bValid = false;
		}
		
		return bValid;
	}
}
