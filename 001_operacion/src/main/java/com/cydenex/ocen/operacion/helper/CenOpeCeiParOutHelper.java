/*
 * Maintains output parameter rows and the value rows beneath them. It inserts or updates either
 * kind, deletes a parameter together with its values, locates a parameter's counterpart under
 * another element sequence when copying, and reports whether a parameter depends on a mask. Before
 * an update or delete it checks whether processes or other elements still reference the parameter.
 * No state is held between calls: every method works through the connection, bundle, user and log
 * carried by the header. Each SQLException, and in three methods also
 * GcgcCorruptedRegisterException, is printed and rethrown as a CenBusinessRuleException with code
 * -100.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.domain.CenCeiShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParGen;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParOut;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParOutVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParOutValMas;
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

public class CenOpeCeiParOutHelper
{
	/**
	 * Written into the ProgramaAct audit column on every insert and update made here.
	 */
	private final static String _CLASS_NAME = "com.cydenex.ocen.operacion.helper.CenOpeCeiParOutHelper";

	/**
	 * Bundle keys whose templates are formatted with the driver or persistence message when a
	 * low-level exception is converted.
	 */
	private static final String _KEY_DATABASE_ERROR  = "ErrorWhileOperatingDatabase";
	private static final String _KEY_CORRUPTED_ERROR = "CorruptedRegister";

	/**
	 * Keys for warnings built by CenCeiComunHelper.getCeiExceptionWarning; only the
	 * output-not-found key gets an argument of its own.
	 */
	private static final String _KEY_EXISTS_DATA_BEFORE_COPY                = "CeiExistDataBeforeCopy";
	private static final String _KEY_EXISTS_PRO                             = "CeiExistsProStep";
	private static final String _KEY_NOT_EXISTS_OUT_PARAM                   = "CeiNotExistOutputParCopy";
	private static final String _KEY_PAR_OUT_NOT_DELETE                     = "CeiNotDeleteOutputParam";
	private static final String _KEY_PAR_OUT_NOT_UPDATE                     = "CeiNotUpdateOutputParam";
	/**
	 * Business code attached to every converted database or corrupted-register failure.
	 */
	private static final int    _ERROR_BUSINESS_CODE                        = -100;

	/**
	 * Either returns true or throws. A single existing output row for the element sequence is
	 * enough to block the copy with a warning, so false is never returned.
	 */
	public static boolean validateOutputBeforeCopy(CenOpeRqHeaderData header, long idSecuencialElementos)
		throws CenBusinessRuleException
	{
		boolean bValid = true;

		try
		{
			// The id is concatenated into the filter as a bare number, and null is passed as the
			// ordering argument.
			Vector vRegs = CenopeCeiParOut.search(header.getConn(), "ID_SECUENCIAL_ELEMENTOS = " + idSecuencialElementos, null);

			if (vRegs.size() > 0)
			{
				throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_EXISTS_DATA_BEFORE_COPY, null);
			}

		}
		catch (SQLException e)
		{
			// The template receives the driver message and a zero, and the caller sees a
			// CenBusinessRuleException rather than the SQLException.
			e.printStackTrace();
			String MESSAGE = String_helper.format(
				header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		return bValid;
	}

	/**
	 * Deletes every value row of the parameter, then the parameter itself, then its general
	 * parameter if CenCeiComunHelper finds it unused. The values go first because they point at
	 * ID_PAR_OUT.
	 */
	public static void deleteParOut(CenOpeRqHeaderData header, long idParOut, long optLock)
		throws CenBusinessRuleException
	{
		try
		{
			Vector vParOutVal = CenopeCeiParOutVal.search(header.getConn(), "ID_PAR_OUT = " + idParOut, "");

			for (int iParOutVal = 0; iParOutVal < vParOutVal.size(); iParOutVal++)
			{
				CenopeCeiParOutVal pParTemVal = (CenopeCeiParOutVal)vParOutVal.get(iParOutVal);
				pParTemVal.delete(header.getConn());
			}

			// A missing or damaged record surfaces as GcgcCorruptedRegisterException and is
			// converted below.
			CenopeCeiParOut pCenopeCeiParOut = CenopeCeiParOut.read(header.getConn(), idParOut);

			// Overwrites the lock value just read with the caller's, so the delete is made against
			// the version the caller last saw.
			pCenopeCeiParOut.setOptimistLock(optLock);
			// Captured before the delete. The orphan check runs only after the parameter row is
			// gone.
			long idParGen = pCenopeCeiParOut.getIdParGen();
			pCenopeCeiParOut.delete(header.getConn());

			if (CenCeiComunHelper.idParGenNotUsed(header, idParGen))
			{
				CenCeiComunHelper.deleteParGen(header, idParGen);
			}
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(
				header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		catch (GcgcCorruptedRegisterException e)
		{
			// Same conversion as the SQL branch, but with the corrupted-register template.
			e.printStackTrace();
			String MESSAGE = String_helper.format(
				header.getErrBundle().getString(_KEY_CORRUPTED_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
		}
	}

   /**
    * Finds the output parameter under element sequence idSecEle that has the same general
    * parameter and mask type as idParOut. It returns {newId, maskTypeId}. Example: a source with
    * ID_PAR_GEN 7 and ID_PAR_TIP_MAS 3, searched for sequence 12, filters on "ID_PAR_GEN = 7 AND
    * ID_SECUENCIAL_ELEMENTOS = 12 AND ID_PAR_TIP_MAS = 3".
    */
   public static long[] obtainIdParOutCopy(CenOpeRqHeaderData header, long idSecEle, long idParOut)
      throws CenBusinessRuleException
   {
   	long idParOutNew = 0;
   	long idParTipMas;

   	 CenopeCeiParGen pParGen;

   	long[] result = new long[2];

   	try
   	{
	   	CenopeCeiParOut pParOut = CenopeCeiParOut.read(header.getConn(), idParOut);
	   	long idParGen = pParOut.getIdParGen();

	   	String strWhere = "ID_PAR_GEN = " + idParGen + " AND ID_SECUENCIAL_ELEMENTOS = " + idSecEle +
	   	" AND ID_PAR_TIP_MAS = " + pParOut.getIdParTipMas();
	   	Vector vReg = CenopeCeiParOut.search(header.getConn(), strWhere, "");

	   	// With several matches the first row of the unordered search is used. The returned mask
	   	// type always equals the source's, because the filter fixes it.
	   	if (vReg.size() > 0)
	   	{
	   		CenopeCeiParOut pParOutNew = (CenopeCeiParOut)vReg.get(0);

	   		idParOutNew = pParOutNew.getIdParOut();
	   		idParTipMas = pParOutNew.getIdParTipMas();
	   	}
	   	else
	   	{
	   		// The general parameter is read only to put its code into the not-found warning.
	   		pParGen = CenopeCeiParGen.read(header.getConn(), idParGen);
	   		Object[] errors = {pParGen.getCodParGen()};
	   		throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_NOT_EXISTS_OUT_PARAM, errors);
	   	}
   	}
   	catch (SQLException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(
				header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}

		result[0] = idParOutNew;
		result[1] = idParTipMas;
   	return result;
   }

	/**
	 * The argument is used as an output parameter id. The result is true when any mask value row
	 * shares the parameter's ID_PAR_TIP_MAS, or else when that mask type's code equals
	 * CenCeiShared.getCodMasRefCau().
	 */
	public static boolean isParOutUsingMask(CenOpeRqHeaderData header, long idParInp)
		throws CenBusinessRuleException
	{
		boolean bRet = false;

		try
		{
			CenopeCeiParOut pParOut = CenopeCeiParOut.read(header.getConn(), idParInp);

			String strWhere = "ID_PAR_TIP_MAS = " + pParOut.getIdParTipMas();
			Vector vMas = CenopeCeiParOutValMas.search(header.getConn(), strWhere, "");

			if (vMas.size() > 0)
			{
				bRet = true;
			}
			else
			{
				// Reached only when no mask value rows exist, so the mask type table is read at
				// most once per call.
				CenopeCeiParTipMas pParTipMas = CenopeCeiParTipMas.read(header.getConn(), pParOut.getIdParTipMas());

				if (pParTipMas.getCodMas().equals(CenCeiShared.getCodMasRefCau()))
				{
					bRet = true;
				}
			}
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(
				header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		return bRet;
	}
	
	/**
	 * A null idParOutVal means insert, with an id from newId; otherwise the row is read and
	 * updated using the caller's optLock. Returns {id, lock as left after the write}.
	 */
	public static long[] insertUpdateParOutVal(CenOpeRqHeaderData header, Long idParOutVal, Long optLock,
		long idParOut, long idGruEve,	String valParOutDecod, Double valParOutCos)
		throws CenBusinessRuleException
	{
		long[] result = new long[2];

		try
		{
			CenopeCeiParOutVal pCenopeCeiParOutVal = null;

			boolean bNew;
			if (idParOutVal != null)
			{
				pCenopeCeiParOutVal = CenopeCeiParOutVal.read(header.getConn(), idParOutVal);
				bNew = false;
			}
			else
			{
				pCenopeCeiParOutVal = new CenopeCeiParOutVal();
				pCenopeCeiParOutVal.newId(header.getConn());
				bNew = true;
			}

			// One timestamp is shared by the creation and update columns, so a new row gets equal
			// values in both.
			Date datActual = new Date(new java.util.Date().getTime());

			pCenopeCeiParOutVal.setIdParOut(idParOut);
			pCenopeCeiParOutVal.setIdGruEve(idGruEve);

			// A null argument writes an explicit SQL null, so on update it clears the stored value
			// instead of keeping it.
			if (valParOutDecod != null)
				pCenopeCeiParOutVal.setValParOutDecod(valParOutDecod);
			else
				pCenopeCeiParOutVal.setNullValParOutDecod();

			if (valParOutCos != null)
				pCenopeCeiParOutVal.setValParOutCos(valParOutCos);
			else
				pCenopeCeiParOutVal.setNullValParOutCos();


			// New rows keep the lock set by the constructor and newId. Updates carry the caller's
			// lock.
			if (bNew)
				pCenopeCeiParOutVal.setFecHorCreacionExtended(datActual);
			else
				pCenopeCeiParOutVal.setOptimistLock(optLock);

			pCenopeCeiParOutVal.setFecHorActExtended(datActual);
			// Concatenating with the empty string turns the user id into the text stored in the
			// audit column.
			pCenopeCeiParOutVal.setCodUsuarioAct(header.getUser().getId() + "");
			pCenopeCeiParOutVal.setProgramaAct(_CLASS_NAME);

			if (bNew)
			{
				pCenopeCeiParOutVal.setFecHorCreacionExtended(datActual);
				pCenopeCeiParOutVal.insert(header.getConn());
			}
			else
				pCenopeCeiParOutVal.update(header.getConn());

			// Read after insert or update, so the caller gets the values to pass on its next
			// change.
			result[0] = pCenopeCeiParOutVal.getIdParOutVal();
			result[1] = pCenopeCeiParOutVal.getOptimistLock();
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(
				header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		catch (GcgcCorruptedRegisterException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(
				header.getErrBundle().getString(_KEY_CORRUPTED_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
		}

		return result;
	}

	/**
	 * Same insert-or-update pattern as for value rows, at the parameter level. On update, if any
	 * protected field differs from what is stored, validateBeforeUpdate must pass first. Only the
	 * exception it can throw stops the write. Returns {id, lock after the write}.
	 */
	public static long[] insertUpdateParOut(CenOpeRqHeaderData header,
		long idSecEle, Long idParOut, long optLock, long idParGen,
		long idParTipMas, Long codUnidad, Long idParLoc, String flgConOtrParOut,
		Long idParOutCos, Long codUnidadCos, Long codForMedDia, Long codMedDia)
		throws CenBusinessRuleException
	{
		long[] result = new long[2];

		try
		{
			CenopeCeiParOut pCenopeCeiParOut = null;

			boolean bNew;
			if (idParOut != null)
			{
				pCenopeCeiParOut = CenopeCeiParOut.read(header.getConn(), idParOut);
				bNew = false;
			}
			else
			{
				pCenopeCeiParOut = new CenopeCeiParOut();
				pCenopeCeiParOut.newId(header.getConn());
				bNew = true;
			}

			Date datActual = new Date(new java.util.Date().getTime());

			// Set before validation. The comparison below reads stored values from the database,
			// not from this object.
			pCenopeCeiParOut.setIdSecuencialElementos(idSecEle);
			pCenopeCeiParOut.setIdParGen(idParGen);

			if (!bNew)
			{
				// False means at least one protected column would change. Updates touching only
				// other columns skip the reference checks.
				if (!validateFieldToModify(header, idParOut, idParGen, idParTipMas,
					codUnidad, idParLoc, flgConOtrParOut, idParOutCos,
					codUnidadCos, codForMedDia, codMedDia))
				{
					validateBeforeUpdate(header, idParOut);
				}
			}

			pCenopeCeiParOut.setIdParTipMas(idParTipMas);

			if (codUnidad != null)
				pCenopeCeiParOut.setCodUnidad(codUnidad);
			else
				pCenopeCeiParOut.setNullCodUnidad();

			if (idParLoc != null)
				pCenopeCeiParOut.setIdParLoc(idParLoc);
			else
				pCenopeCeiParOut.setNullIdParLoc();

			if (flgConOtrParOut != null)
				pCenopeCeiParOut.setFlgConOtrParOut(flgConOtrParOut);
			else
				pCenopeCeiParOut.setNullFlgConOtrParOut();

			if (idParOutCos != null)
				pCenopeCeiParOut.setIdParOutCos(idParOutCos);
			else
				pCenopeCeiParOut.setNullIdParOutCos();

			if (codUnidadCos != null)
				pCenopeCeiParOut.setCodUnidadCos(codUnidadCos);
			else
				pCenopeCeiParOut.setNullCodUnidadCos();

			if (codForMedDia != null)
				pCenopeCeiParOut.setCodForMedDia(codForMedDia);
			else
				pCenopeCeiParOut.setNullCodForMedDia();

			if (codMedDia != null)
				pCenopeCeiParOut.setCodMedDia(codMedDia);
			else
				pCenopeCeiParOut.setNullCodMedDia();

			// Creation stamp only for inserts, so an update keeps the original creation time.
			if (bNew)
				pCenopeCeiParOut.setFecHorCreacionExtended(datActual);

			pCenopeCeiParOut.setFecHorActExtended(datActual);
			pCenopeCeiParOut.setCodUsuarioAct(header.getUser().getId() + "");
			pCenopeCeiParOut.setProgramaAct(_CLASS_NAME);
			// The lock is applied only for updates, after every field is set, so the write checks
			// against the caller's version.
			if (!bNew)
				pCenopeCeiParOut.setOptimistLock(optLock);

			if (bNew)
				pCenopeCeiParOut.insert(header.getConn());
			else
				pCenopeCeiParOut.update(header.getConn());

			result[0] = pCenopeCeiParOut.getIdParOut();
			result[1] = pCenopeCeiParOut.getOptimistLock();
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(
				header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		catch (GcgcCorruptedRegisterException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(
				header.getErrBundle().getString(_KEY_CORRUPTED_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
		}

		return result;
	}

	/**
	 * Runs the shared checks with the delete action code. Any business exception from them is
	 * logged and replaced by the not-delete warning, which carries the original message as its
	 * argument.
	 */
	public static boolean validateBeforeDelete(CenOpeRqHeaderData header, long idParOut) throws CenBusinessRuleException
	{
		boolean bValid = true;
		try
		{
			bValid = validateBefore(header, idParOut, CenCeiShared.getCodAccServJavaBorrar());
		}
		catch(CenBusinessRuleException e)
		{
			Object[] errors = {e.getMessage()};
			header.getLog().trace(e.getMessage());
			throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_PAR_OUT_NOT_DELETE, errors);
		}
		return bValid;
	}

	/**
	 * Mirror of the delete variant, using the modify action code and the not-update warning key.
	 */
	public static boolean validateBeforeUpdate(CenOpeRqHeaderData header, long idParOut) throws CenBusinessRuleException
	{
		boolean bValid = true;
		try
		{
			bValid = validateBefore(header, idParOut, CenCeiShared.getCodAccServJavaModificar());

		}
		catch(CenBusinessRuleException e)
		{
			Object[] errors = {e.getMessage()};
			header.getLog().trace(e.getMessage());
			throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_PAR_OUT_NOT_UPDATE, errors);
		}
		return bValid;
	}
	
	/**
	 * Three checks run in order: service references, process references, then the form check with
	 * the given action. Each runs only if the previous ones passed, so the result is false at the
	 * first failure unless that check throws.
	 */
	private static boolean validateBefore(CenOpeRqHeaderData header, long idParOut, String codAction) throws CenBusinessRuleException
	{
		boolean bValid = true;

		if (!CenCeiComunHelper.validateSerBefore(header, CenCeiShared.getCodEleClaOutput(), idParOut))
			bValid = false;

		if (bValid)
		{
			if (!validateProcessBeforeDelete(header, idParOut))
				bValid = false;
		}

		if (bValid)
		{
			if (!CenCeiComunHelper.validateForBefore(header, CenCeiShared.getCodEleClaOutput(), idParOut, codAction))
				bValid = false;
		}

		return bValid;
	}

	/**
	 * Throws the process-exists warning when a process step, or a process condition, references
	 * this output parameter, and returns true whenever it does not throw. The step check uses the
	 * first parameter type row for the output class code. The condition check uses the first
	 * acquisition-condition type for that code.
	 */
	private static boolean validateProcessBeforeDelete(CenOpeRqHeaderData header, long idParOut)
		throws CenBusinessRuleException
	{
		boolean lb_ret = true;

		boolean bThrow = false;

		try
		{
			// The class code is embedded as a quoted SQL string literal.
			String strWhere1 = "COD_PAR_CLA = '" + CenCeiShared.getCodEleClaOutput() + "'";
			Vector vTipos = CenopeCeiParTip.search(header.getConn(), strWhere1, "");

			if (vTipos.size() > 0)
			{
				CenopeCeiParTip pCenopeCeiParTip = null;
				pCenopeCeiParTip = (CenopeCeiParTip)vTipos.get(0);

				String strWhere2 = "ID_PAR_TIP = " + pCenopeCeiParTip.getIdParTip() + " AND ID_PAR = " + idParOut;
				Vector vPro = CenopeCeiProPas.search(header.getConn(), strWhere2, "");

				// If no parameter type row exists for the class, the step check is skipped and the
				// condition check still runs.
				if (vPro.size() > 0)
					bThrow = true;
			}

			// The condition queries are skipped once a step reference is already found.
			if (!bThrow)
			{
				String strWhere3 = "COD_ELE_CLA = '" + CenCeiShared.getCodEleClaOutput() + "'";
				Vector vCon = CenopeCeiProTipConAdq.search(header.getConn(), strWhere3, null);

				if (vCon.size() > 0)
				{
					CenopeCeiProTipConAdq pTipConAdq = (CenopeCeiProTipConAdq)vCon.get(0);
					String strWhere4 = "ID_PRO_TIP_CON_ADQ = " + pTipConAdq.getIdProTipConAdq() + " AND ID_PAR = " + idParOut;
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
		catch (SQLException e)
		{
			e.printStackTrace();
			String MESSAGE = String_helper.format(
				header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		return lb_ret;
	}

	/**
	 * Compares the proposed values with the stored values of the protected columns for this row.
	 * It returns true only when all match, with null matching null. ID_PAR_GEN and ID_PAR_TIP_MAS
	 * are always present and unboxed. A missing optional key counts as a stored null, since a
	 * Hashtable cannot hold null values.
	 */
	private static boolean validateFieldToModify(CenOpeRqHeaderData header, long idParOut, long idParGen, long idParTipMas,
		Long codUnidad, Long idParLoc, String flgConOtrParOut, Long idParOutCos,
		Long codUnidadCos, Long codForMedDia, Long codMedDia)
		throws CenBusinessRuleException
	{
		boolean bValid = true;

		Vector vIdParOut = new Vector();
		vIdParOut.add(new Long(idParOut));
		// The helper's result is keyed by the Long row id, so the same boxed id is used to pick
		// this row's column map.
		Hashtable htFieldsCanNotChanged = (Hashtable)CenCeiComunHelper.getFieldsCanNotChanged(
			header, "CENOPE_CEI_PAR_OUT", vIdParOut).get(new Long(idParOut));

		long idParGenOld = ((Long)htFieldsCanNotChanged.get("ID_PAR_GEN")).longValue();

		long idParTipMasOld = ((Long)htFieldsCanNotChanged.get("ID_PAR_TIP_MAS")).longValue();

		Long codUnidadOld = null;
		Long idParLocOld = null;
		String flgConOtrParOutOld = null;
		Long idParOutCosOld = null;
		Long codUnidadCosOld = null;
		Long codForMedDiaOld = null;
		Long codMedDiaOld = null;

		if (htFieldsCanNotChanged.containsKey("COD_UNIDAD"))
			codUnidadOld = (Long)htFieldsCanNotChanged.get("COD_UNIDAD");

		if (htFieldsCanNotChanged.containsKey("ID_PAR_LOC"))
			idParLocOld = (Long)htFieldsCanNotChanged.get("ID_PAR_LOC");

		if (htFieldsCanNotChanged.containsKey("FLG_CON_OTR_PAR_OUT"))
			flgConOtrParOutOld = (String)htFieldsCanNotChanged.get("FLG_CON_OTR_PAR_OUT");

		if (htFieldsCanNotChanged.containsKey("ID_PAR_OUT_COS"))
			idParOutCosOld = (Long)htFieldsCanNotChanged.get("ID_PAR_OUT_COS");

		if (htFieldsCanNotChanged.containsKey("COD_UNIDAD_COS"))
			codUnidadCosOld = (Long)htFieldsCanNotChanged.get("COD_UNIDAD_COS");

		if (htFieldsCanNotChanged.containsKey("COD_FOR_MED_DIA"))
			codForMedDiaOld = (Long)htFieldsCanNotChanged.get("COD_FOR_MED_DIA");

		if (htFieldsCanNotChanged.containsKey("COD_MED_DIA"))
			codMedDiaOld = (Long)htFieldsCanNotChanged.get("COD_MED_DIA");

		// The chain stops at the first difference. Example: stored COD_UNIDAD 5 with a proposed 5
		// matches, but a proposed null against 5 makes the result false.
		if (idParGen != idParGenOld)
			bValid = false;
		else if (idParTipMasOld != idParTipMas)
			bValid = false;
		else
		if ( (codUnidad == null && codUnidadOld != null) ||
				 (codUnidad != null && codUnidadOld == null) ||
				 (codUnidad != null && codUnidadOld != null &&
				  !codUnidad.equals(codUnidadOld)) )
			bValid = false;
		else
		if ( (idParLoc == null && idParLocOld != null) ||
		     (idParLoc != null && idParLocOld == null) ||
		     (idParLoc != null && idParLocOld != null &&
		      !idParLoc.equals(idParLocOld)) )
			bValid = false;
		else
		if ( (flgConOtrParOut == null && flgConOtrParOutOld != null) ||
			 (flgConOtrParOut != null && flgConOtrParOutOld == null) ||
			 (flgConOtrParOut != null && flgConOtrParOutOld != null &&
			  !flgConOtrParOut.equals(flgConOtrParOutOld)) )
			bValid = false;
		else
		if ( (idParOutCos == null && idParOutCosOld != null) ||
		     (idParOutCos != null && idParOutCosOld == null) ||
		     (idParOutCos != null && idParOutCosOld != null &&
		      !idParOutCos.equals(idParOutCosOld)) )
			bValid = false;
		else
			if ( (codUnidadCos == null && codUnidadCosOld != null) ||
				 (codUnidadCos != null && codUnidadCosOld == null) ||
				 (codUnidadCos != null && codUnidadCosOld != null &&
				  !codUnidadCos.equals(codUnidadCosOld)) )
			bValid = false;
		else
		if ( (codForMedDia == null && codForMedDiaOld != null) ||
			 (codForMedDia != null && codForMedDiaOld == null) ||
			 (codForMedDia != null && codForMedDiaOld != null &&
			  !codForMedDia.equals(codForMedDiaOld)) )
			bValid = false;
		else
		if ( (codMedDia == null && codMedDiaOld != null) ||
			 (codMedDia != null && codMedDiaOld == null) ||
			 (codMedDia != null && codMedDiaOld != null &&
			  !codMedDia.equals(codMedDiaOld)) )
			bValid = false;

		return bValid;
	}
}
