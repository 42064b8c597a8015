package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.sap.persistence.CensapConfS6;
import com.cydenex.ocen.sap.persistence.CensapModelS6;
import com.cydenex.ocen.sap.persistence.CensapModelS6Charact;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;

import java.sql.SQLException;
import java.util.List;

/**
 * Update General Info flags  on models S6
 * 
 */
public class CenSapModelS6FlagsHelper {

	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase"; //$NON-NLS-1$

	/**
	 * Selectors for updateFlag. ALL applies every flag update and the others apply exactly one.
	 * Any other value changes no flag, but the model is still written when bUpdate is true.
	 */
	public final static int ALL = 0;
	
	public final static int ORIGIN= 1;
	
	public final static int STATE= 2;
	
	public final static int BLOCK= 3;
	
	/**
	 * Origin reference values
	 */
	private String szOriginEsim = null; 
	private String szOriginPway = null; 
	
	/**
	 * State reference values
	 */
	private String szStateIncomplete = null; 
	private String szStateComplete = null; 
	
	
	/**
	 * Block reference values
	 */
	private String szBlocked = null; 
	private String szNoBlocked = null; 
	
	/**
	 * @param header
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */
	public CenSapModelS6FlagsHelper(CenRqHeaderData header) throws CenBusinessRuleException, SQLException{
		
		// Reference values are read once, when the helper is built. The comparisons below use the
		// codes as they were then, so seeing changed parameters needs a new instance.
		szOriginEsim = CenBdiRefCodParamHelper.getRefCodeParam(header,2306L); 
		szOriginPway = CenBdiRefCodParamHelper.getRefCodeParam(header,2307L); 
		
		szStateIncomplete = CenBdiRefCodParamHelper.getRefCodeParam(header,2308L); 
		szStateComplete = CenBdiRefCodParamHelper.getRefCodeParam(header,2309L); 
		
		szNoBlocked = CenBdiRefCodParamHelper.getRefCodeParam(header,2310L); 
		szBlocked = CenBdiRefCodParamHelper.getRefCodeParam(header,2311L); 
		
	}

	/**
	 * 
	 * Updates the logo of a model  S6.
	 * 
	 * @param header
	 * @param lIdModel
	 * @throws CenBusinessRuleException
	 */
	public void updateLogo(CenRqHeaderData header,
							 long lIdModel)
    									throws CenBusinessRuleException {

		CensapConfS6 pCensapConfS6 = null;
		CensapModelS6 pCensapModelS6 = null;
		
		
		try {
			//get the model S6
			pCensapModelS6 = CensapModelS6.read(header.getConn(), lIdModel);
			
			//if the target model is not blocked
			if (pCensapModelS6 != null && !pCensapModelS6.getBlock().equals(szBlocked) ){
				//get the config s6 and update the logo to the model
				pCensapConfS6 = CensapConfS6.read(header.getConn(), pCensapModelS6.getIdConf());
				if (pCensapConfS6 != null ){
					pCensapModelS6.setLogo(pCensapConfS6.getLogo());
					pCensapModelS6.update(header.getConn());
				}
			}	
		} catch (SQLException exception){
			Object t_args[] = {exception.toString()};			
			// SQL and corrupted-register failures both reach the caller as the same database
			// error, code -100, with the original exception text as the message argument.
			throw Exception_helper.convertToCenBusinessRuleException(exception, 
					-100,
					CEN_ERR_OPERATING_DB,
					((CenSapResourceBundle)header.getErrBundle()).getString(CEN_ERR_OPERATING_DB,t_args));
		} catch (GcgcCorruptedRegisterException exception) {
			Object t_args[] = {exception.toString()};			
			throw Exception_helper.convertToCenBusinessRuleException(exception, 
					-100,
					CEN_ERR_OPERATING_DB,
					((CenSapResourceBundle)header.getErrBundle()).getString(CEN_ERR_OPERATING_DB,t_args));
		}
	}
	
	/**
	 * Updates a flag of a s6 model.
	 * 
	 * @param header
	 * @param lIdModel
	 * @param iFlag ALL, ORIGIN  STATE  BLOCK
	 * @param bUpdate 
	 * @throws BusinessRuleException
	 */
	public void updateFlag(CenRqHeaderData header,
							 long lIdModel,
							 int  iFlag, 
							 boolean bUpdate)
    									throws BusinessRuleException {

		CensapModelS6 pCensapModelS6 = null;
		
		try {
			//get the model S6
			pCensapModelS6 = CensapModelS6.read(header.getConn(), lIdModel);
			
			// A read that returns null is passed on and ignored by the overload, so an unknown
			// model id is not an error.
			updateFlag(header, pCensapModelS6, iFlag, bUpdate);
		} catch (SQLException exception){
			Object t_args[] = {exception.toString()};			
			throw Exception_helper.convertToCenBusinessRuleException(exception, 
					-100,
					CEN_ERR_OPERATING_DB,
					((CenSapResourceBundle)header.getErrBundle()).getString(CEN_ERR_OPERATING_DB,t_args));
		} 
	}
	
	/**
	 * Updates a flag of a s6 model.
	 * 
	 * @param header
	 * @param pCensapModelS6
	 * @param iFlag ALL, ORIGIN  STATE  BLOCK
	 * @param bUpdate (boolean) true means update the model. 
	 * @throws BusinessRuleException
	 */
	public void updateFlag(CenRqHeaderData header,
							 CensapModelS6 pCensapModelS6,
							 int  iFlag, 
							 boolean bUpdate)
    									throws BusinessRuleException {

		try {
			if (pCensapModelS6 != null){
				// Flags change only the in-memory model; nothing reaches the database until the
				// update below.
				if (iFlag == ALL || iFlag == ORIGIN){
					updateOrigin(header, pCensapModelS6);
				}
				if (iFlag == ALL || iFlag == STATE){
					updateState(header, pCensapModelS6);
				}
				if (iFlag == ALL || iFlag == BLOCK){
					updateBlock(header, pCensapModelS6);
				}
				// With bUpdate false the caller must persist the model. A notification sent by
				// updateState or updateBlock has already gone out either way.
				if (bUpdate){
					pCensapModelS6.update(header.getConn());
				}
			}	
		} catch (SQLException exception){
			Object t_args[] = {exception.toString()};			
			throw Exception_helper.convertToCenBusinessRuleException(exception, 
					-100,
					CEN_ERR_OPERATING_DB,
					((CenSapResourceBundle)header.getErrBundle()).getString(CEN_ERR_OPERATING_DB,t_args));
		} catch (GcgcCorruptedRegisterException exception) {
			Object t_args[] = {exception.toString()};			
			throw Exception_helper.convertToCenBusinessRuleException(exception, 
					-100,
					CEN_ERR_OPERATING_DB,
					((CenSapResourceBundle)header.getErrBundle()).getString(CEN_ERR_OPERATING_DB,t_args));
		}
	
	
		
	}
	
	
	/**
	 * Update Origin. The origin is left unchanged.
	 * @param header
	 * @param pCensapModelS6
	 */
	private void updateOrigin(CenRqHeaderData header,
			 			     CensapModelS6 pCensapModelS6) throws SQLException {
		
	}
	
	
	/**
	 * Update State
	 * 
	 * State changes from incomplete to complete when no characteristic
	 * has the check status NC, or the check status KO or salta without
	 * a note.
	 * State changes from complete to incomplete when such a
	 * characteristic exists.
	 * 
	 * @param header
	 * @param pCensapModelS6
	 */
	private void updateState(CenRqHeaderData header,
				 			     CensapModelS6 pCensapModelS6) throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException {
			boolean  bComplete = false;
			List lstCensapModelS6Charact = null;
			StringBuffer sbWhere = new StringBuffer();
			
			//reference codes parameters
	   		String szRcpCheckNC  = CenBdiRefCodParamHelper.getRefCodeParam(header,2312L); 
			String szRcpCheckKO = CenBdiRefCodParamHelper.getRefCodeParam(header,2313L); 
			String szRcpCheckSalta = CenBdiRefCodParamHelper.getRefCodeParam(header,2315L); 
		
			if (pCensapModelS6!= null){
				
				//search all the characteristics with bad status and without note
				sbWhere.append("ID_MODEL = ");
				sbWhere.append(pCensapModelS6.getIdModel());
				sbWhere.append(" AND (");
				sbWhere.append("FLG_CHECK = ");
				sbWhere.append(szRcpCheckNC);
				sbWhere.append(" OR ");
				sbWhere.append("(FLG_CHECK = ");
				sbWhere.append(szRcpCheckKO);
				sbWhere.append(" AND NOTE IS NULL)");
				sbWhere.append(" OR ");
				sbWhere.append("(FLG_CHECK = ");
				sbWhere.append(szRcpCheckSalta);
				sbWhere.append(" AND NOTE IS NULL)");				
				sbWhere.append(")");

				lstCensapModelS6Charact = CensapModelS6Charact.search(header.getConn(),sbWhere.toString(),null);
				// No matching characteristic means nothing is pending, so the model counts as
				// complete.
				bComplete = lstCensapModelS6Charact.isEmpty();
				//if model change to complete, update the state and notify 
				//the compilation of the model
				if (bComplete && pCensapModelS6.getState().equals(szStateIncomplete)){
					pCensapModelS6.setState(szStateComplete);
					if(pCensapModelS6.getOrigin().equals(szOriginPway)){
						//notify compilation
						CenSapModelS6Helper.notifyCompilation(header,pCensapModelS6);
					}
				}
				else if (!bComplete && pCensapModelS6.getState().equals(szStateComplete)){
					pCensapModelS6.setState(szStateIncomplete);
				}
			}
	}


	/**
	 * Update Block
	 * 
	 * The model is blocked when its origin is Pway or it has been generated,
	 * otherwise it is unblocked.
	 * 
	 * @param header
	 * @param pCensapModelS6
	 */
	private void updateBlock(CenRqHeaderData header,
			 		           CensapModelS6 pCensapModelS6) throws SQLException, BusinessRuleException{
			
		boolean bBlock = false;
		
		if (pCensapModelS6 != null){

			// A model is blocked when its origin is Pway or its generate flag is set.
			bBlock = pCensapModelS6.getOrigin().equals(szOriginPway) || pCensapModelS6.getGenerate();

			// Only the move to blocked is acted on, and only an Esim model notifies here. So each
			// origin notifies at one transition: Pway on completion, Esim on blocking.
			if(bBlock && pCensapModelS6.getBlock().equals(szNoBlocked)) {
				pCensapModelS6.setBlock(szBlocked);
				if(pCensapModelS6.getOrigin().equals(szOriginEsim)) {
					CenSapModelS6Helper.notifyCompilation(header, pCensapModelS6);
				}
			} else if (!bBlock && pCensapModelS6.getBlock().equals(szBlocked)) {
				pCensapModelS6.setBlock(szNoBlocked);
			}
		}
		}



	public String getBlocked() {
		return szBlocked;
	}



	public String getNoBlocked() {
		return szNoBlocked;
	}



	public String getOriginEsim() {
		return szOriginEsim;
	}



	public String getOriginPway() {
		return szOriginPway;
	}



	public String getStateComplete() {
		return szStateComplete;
	}



	public String getStateIncomplete() {
		return szStateIncomplete;
	}

	
}
