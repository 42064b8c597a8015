/*
 * Applies one batch of changes to the configuration parameters of a single element sequence, and
 * to the state values of those parameters, inside one committed unit of work. executeBusiness
 * hands off to executeBusinessImpl. That method validates the request and builds a header holding
 * the connection, bundles, user and log. It then runs deletions, then modifications (each with its
 * own state deletes, updates and inserts), then inserts of new parameters. Each new id and
 * optimistic lock is written into a result object that mirrors the request lists. If the count of
 * configuration-subtype parameters changed, matching server rows are updated. Checked failures are
 * converted to CenBusinessRuleException with code -100, and getResult later reads back the stored
 * result.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiParConHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSer;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiParConGruUpdateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiParConGruUpdateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiParConGruUpdateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiParConGruUpdateResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.util.Vector;

/**
 * Actualiza los parámetros de configuración de un grupo y sus estados.
 */
public class CenOpeCeiParConGruUpdate extends CenOpeStandardService
{
	//codigo de errores de negocio
	private static final int _ERROR_BUSINESS_CODE       = -100;

	private static final int _INPUT         = 0;


	/**
	 * Index into the two-element long arrays returned by insertUpdateParCon and
	 * insertUpdateConEstVal: slot 0 holds the row id and slot 1 (_OPTLOCK_POS) the new optimistic
	 * lock value.
	 */
	private static final int _ID_POS        = 0;
	private static final int _OPTLOCK_POS   = 1;

	/**
	 * Written as the programaAct audit value on each server row updated at the end of
	 * executeBusinessImpl.
	 */
	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.helper.CenOpeCeiParConGruUpdate";

	public String toString()
	{
		// Delegates the text form to ObjectAnalyzer with the two flags shown.
		return ObjectAnalyzer.toString( this, false, true );
	}

	/**
	 * <p>Executes the update of the configuration parameters. First performs
	 * a mandatory validation and then deletes, modifies and inserts the
	 * parameters and their states.
	 * Result is available trough <code>getResult()</code> method.</p>
	 */
	public void executeBusiness( ExecuteObject eObj ) throws  CenBusinessRuleException
	{
		// All work, commit and exception translation live in executeBusinessImpl; this public
		// entry adds nothing.
		executeBusinessImpl( eObj );
	}

	/**
	 * <p>Executes the update of the changes in the database and commits them.</p>
	 * <p>Fills the result form with the identifiers and optimistic locks of
	 * the updated parameters and states.</p>
	 */
	private void executeBusinessImpl( ExecuteObject eObj ) throws CenBusinessRuleException
	{
		// The cast requires the DOM implementation of the request; any other request type raises
		// ClassCastException, which none of the catch blocks below handles.
		CenOpeCeiParConGruUpdateRequestDOMImpl REQUEST = ( CenOpeCeiParConGruUpdateRequestDOMImpl )eObj.getRequest();
		Log logInstance = Log.getInstance();

		// Stays null until the header is built a few lines below; the SQLException and
		// corrupted-register handlers read header.getErrBundle(), so they depend on the header
		// already existing when those errors occur.
		CenOpeRqHeaderData header = null;

		// The subtype id and the counts taken before and after all changes; comparing the two
		// counts decides whether server rows need updating.
		long idParTipConfigComb     = 0L;
		long numConfCombAnt         = 0L;
		long numConfComb            = 0L;

		try
		{
			// Creo el resultado
			ICenOpeCeiParConGruUpdateResult RESULT= new CenOpeCeiParConGruUpdateResultDOMImpl();

			//VALIDO LA REQUEST
			REQUEST.validateMandatoryFields();

			//Cargo los datos comunes
			header = new CenOpeRqHeaderData( eObj.getRequest(), eObj.getConnection(), eObj.getBundle(), logInstance );

			//Si la acción es copiar, sólo pueden venir parámetros nuevos.
			String codAction = REQUEST.getCodAccServ();
			// Sequence id of the element whose parameters are edited; every helper call, both
			// parameter counts and the server search are scoped by it.
			long idSecEle = REQUEST.getIdSecuencialElementos();

			// For the copy action, validateXMLForCopy throws unless the modify and delete lists
			// are both empty. validateConfBeforeCopy then runs a further check on the element
			// before anything is written.
			if(codAction.equals(CenCeiShared.getCodAccServJavaCopiar())){
				validateXMLForCopy(header, REQUEST);

				//se valida que el combo no esté en un servidor en configuración
				CenOpeCeiParConHelper.validateConfBeforeCopy(header, idSecEle);
			}

			//Obtengo el tipo de grupo del combo antes de insertar parametros
			String codTipGru = CenCeiComunHelper.obtainCodTipoGrupo(header, idSecEle);

			//Obtengo el numero de parámetros de generales del combo para validar si hay cambios.
			String codParCla = CenCeiShared.getCodEleClaConfig();
			// The count is taken before step 1 so it reflects the stored state; it is compared
			// with the count recomputed after step 3.
			idParTipConfigComb = CenCeiShared.getIdParTipConfigComb();
			numConfCombAnt = CenCeiComunHelper.getNumParameterSubtype(header,idSecEle,codParCla,idParTipConfigComb);

			// 1º) BORRADO DE LOS PARAMETROS
			ICenOpeCeiParConGruUpdateRequest.LisParBorra lisParBorra = REQUEST.getLisParBorra();
			// Step 1 deletes parameters by id, passing the client's optimistic lock so
			// deleteParCon works against the version the client saw.
			for( int iDel = 0; iDel < lisParBorra.getParCount(); iDel++ )
			{
				ICenOpeCeiParConGruUpdateRequest.LisParBorra.Par par = lisParBorra.getPar( iDel );

				// The initial false is always overwritten by validateBeforeDelete before it is
				// read.
				boolean vValid = false;
				long idParCon;
				long optLock;

				idParCon = par.getIdParCon();
				optLock = par.getOptimistLock();

				//Valido el parametro.
				vValid = CenOpeCeiParConHelper.validateBeforeDelete(header, idParCon, idSecEle);

				//Borro el parametro y sus valores.
				if (vValid){
					// Runs only when validateBeforeDelete returned true; otherwise the parameter
					// is left in place and the loop goes on to the next one.
					CenOpeCeiParConHelper.deleteParCon(header, idParCon, optLock);
				}
			}

			// 2º) MODIFICACION DE LOS PARAMETROS.
			ICenOpeCeiParConGruUpdateRequest.LisParModi parModiList = REQUEST.getLisParModi();
			// The result list is created and attached even when the request list is empty, so the
			// response carries an empty list rather than none.
			ICenOpeCeiParConGruUpdateResult.LisParModi listParModiResult = new ICenOpeCeiParConGruUpdateResult.LisParModi();
			RESULT.setLisParModi(listParModiResult);
			for( int iMod = 0; iMod < parModiList.getParCount(); iMod++ ){
				ICenOpeCeiParConGruUpdateRequest.LisParModi.Par parModi = parModiList.getPar( iMod );
				ICenOpeCeiParConGruUpdateResult.LisParModi.Par parModiResult = new ICenOpeCeiParConGruUpdateResult.LisParModi.Par();
				// Added to the result list while still blank and filled later through setters, so
				// result entries stay in request order.
				listParModiResult.addPar(parModiResult);

				// Unlike step 3, which passes a null id and a zero lock, this step passes the
				// client's id and lock to insertUpdateParCon.
				Long idParCon = null;
				long optLock = 0;
				long idParGen;
				String codParGen;
				String desParGen;

				//Datos del parametro.
				idParCon = parModi.getIdParCon();
				optLock  = parModi.getOptimistLock();

				// A general parameter id sent by the client is used directly. Otherwise it is
				// resolved from code and description, scoped by the class code and the group type
				// read earlier; that is why codTipGru is fetched before any insert.
				if (parModi.getIdParGen() != null) {
					idParGen = parModi.getIdParGen().longValue();
				}else{
					codParGen = parModi.getCodParGen();
					desParGen = parModi.getDesParGen();

					//Obtengo el identificador del parametro general.
					idParGen = CenCeiComunHelper.obtainIdParGen(header, codParGen,desParGen,codParCla,codTipGru);
				}

				// The boolean flag is mapped to the stored activated or deactivated values from
				// CenCeiShared. The same mapping is repeated for every flag below.
				long idParTipMas = parModi.getIdParTipMas();
				String flgParConAdqMan;
				if (parModi.getFlgParConAdqMan()){
					flgParConAdqMan = CenCeiShared.getValorFlagActivado();
				}else{
					flgParConAdqMan = CenCeiShared.getValorFlagDesactivado();
				}

				//Insercion/Modificacion.
				long[] stResultMod = CenOpeCeiParConHelper.insertUpdateParCon(header,idSecEle, idParCon,optLock,idParGen, idParTipMas, flgParConAdqMan);

				// idParCon is replaced by the id returned from the helper, so the state operations
				// that follow are keyed to the stored parameter.
				idParCon=new Long(stResultMod[_ID_POS]);
				long optLockNew=stResultMod[_OPTLOCK_POS];

				// The returned id and lock go back to the client, which needs the new lock for its
				// next update of this parameter.
				parModiResult.setIdParCon(idParCon);
				parModiResult.setOptimistLock(new Long(optLockNew));

				//LISTA DE ESTADOS A BORRAR
				ICenOpeCeiParConGruUpdateRequest.LisParModi.Par.LisEstadosBorra borra = parModi.getLisEstadosBorra();
				// Each state value is deleted only when validateBeforeDeleteStateVal accepts it
				// for this parameter; rejected ones are skipped silently by this loop.
				for (int iStBorra = 0;iStBorra<borra.getEstCount();iStBorra++){
					ICenOpeCeiParConGruUpdateRequest.LisParModi.Par.LisEstadosBorra.Est estBorra = borra.getEst(iStBorra);

					long idParConEstVal = estBorra.getIdParConEstVal();
					long optLockEstBorra = estBorra.getOptimistLock();

					//Valido antes de borrar.
					if (CenOpeCeiParConHelper.validateBeforeDeleteStateVal(header, idParCon, idParConEstVal)){
						 //Borrado de estados de un Parametro
						CenOpeCeiParConHelper.deleteConEstVal(header,idParConEstVal,optLockEstBorra);
					}
				}

				//LISTA DE ESTADOS A MODIFICAR
				ICenOpeCeiParConGruUpdateRequest.LisParModi.Par.LisEstadosModi modList = parModi.getLisEstadosModi();
				// State updates pass the client's state id and lock, so the helper returns the id
				// plus the lock after the change.
				ICenOpeCeiParConGruUpdateResult.LisParModi.Par.LisEstadosModi listStModiResult = new ICenOpeCeiParConGruUpdateResult.LisParModi.Par.LisEstadosModi();
				parModiResult.setLisEstadosModi(listStModiResult);
				for( int iStMod = 0; iStMod < modList.getEstCount(); iStMod++ ){
					ICenOpeCeiParConGruUpdateRequest.LisParModi.Par.LisEstadosModi.Est estMod = modList.getEst(iStMod);
					ICenOpeCeiParConGruUpdateResult.LisParModi.Par.LisEstadosModi.Est estResult = new ICenOpeCeiParConGruUpdateResult.LisParModi.Par.LisEstadosModi.Est();
					listStModiResult.addEst(estResult);

					Long idParConEstVal = estMod.getIdParConEstVal();
					long optLockEstMod = estMod.getOptimistLock();
					long ordParConEstVal = estMod.getOrdParConEstVal();
					String valParConEstDecod = estMod.getValParConEstDecod();
					String flgDefParConEstVal;
					if (estMod.getFlgDefParConEstVal()){
						flgDefParConEstVal = CenCeiShared.getValorFlagActivado();
					}else{
						flgDefParConEstVal = CenCeiShared.getValorFlagDesactivado();
					}

					//Insercion/Modificacion.
					long[] stResultEstMod=CenOpeCeiParConHelper.insertUpdateConEstVal(header,idParCon,idParConEstVal,optLockEstMod,ordParConEstVal,valParConEstDecod,flgDefParConEstVal);

					// For example, a returned array {42, 3} gives the result entry id 42 and
					// optimistic lock 3.
					idParConEstVal=new Long(stResultEstMod[_ID_POS]);
					long optLockEstModNew=stResultEstMod[_OPTLOCK_POS];

					//Seteo los valores de resultado.
					estResult.setIdParConEstVal(idParConEstVal);
					estResult.setOptimistLock(new Long(optLockEstModNew));
				}

				//LISTA DE ESTADOS NUEVOS
				ICenOpeCeiParConGruUpdateRequest.LisParModi.Par.LisEstadosNue newList = parModi.getLisEstadosNue();
				// New states of an existing parameter go through the same helper as updates, with
				// a null id and a zero lock.
				ICenOpeCeiParConGruUpdateResult.LisParModi.Par.LisEstadosNue listStNewResult = new ICenOpeCeiParConGruUpdateResult.LisParModi.Par.LisEstadosNue();
				parModiResult.setLisEstadosNue(listStNewResult);
				for( int iStNew = 0; iStNew < newList.getEstCount(); iStNew++ ){
					ICenOpeCeiParConGruUpdateRequest.LisParModi.Par.LisEstadosNue.Est estNew = newList.getEst(iStNew);
					ICenOpeCeiParConGruUpdateResult.LisParModi.Par.LisEstadosNue.Est estResult = new ICenOpeCeiParConGruUpdateResult.LisParModi.Par.LisEstadosNue.Est();
					listStNewResult.addEst(estResult);

					// The null id and zero lock are what this loop passes to insertUpdateConEstVal
					// for a state with no stored row yet.
					Long idParConEstVal = null;
					long optLockAux = 0;
					long ordParConEstVal = estNew.getOrdParConEstVal();
					String valParConEstDecod = estNew.getValParConEstDecod();
					String flgDefParConEstVal;
					if (estNew.getFlgDefParConEstVal()){
						flgDefParConEstVal = CenCeiShared.getValorFlagActivado();
					}else{
						flgDefParConEstVal = CenCeiShared.getValorFlagDesactivado();
					}

					//Insercion/Modificacion.
					long[] stResultEstNew = CenOpeCeiParConHelper.insertUpdateConEstVal(header,idParCon,idParConEstVal,optLockAux,ordParConEstVal,
																valParConEstDecod,flgDefParConEstVal);

					idParConEstVal = new Long(stResultEstNew[_ID_POS]);
					long optLockEstNew=stResultEstNew[_OPTLOCK_POS];

					//Seteo los valores de resultado.
					estResult.setIdParConEstVal(idParConEstVal);
					estResult.setOptimistLock(new Long(optLockEstNew));
				}//-for ESTADOS NUEVOS

				//VALIDO SI TIENE PAR_CON_EST_VAL.
				CenOpeCeiParConHelper.validateParConEstVal(header,idParCon);

			}//-for PARAMETROS MODIFICADOS

			// 3º) INSERCIÓN DE LOS NUEVOS PARAMETROS.
			ICenOpeCeiParConGruUpdateRequest.LisParNue parNewList = REQUEST.getLisParNue();
			// Step 3 mirrors step 2 for parameters with no stored row; only new states are
			// accepted for them.
			ICenOpeCeiParConGruUpdateResult.LisParNue listParNewResult = new ICenOpeCeiParConGruUpdateResult.LisParNue();
			RESULT.setLisParNue(listParNewResult);
			for( int iNew = 0; iNew < parNewList.getParCount(); iNew++ ){
				ICenOpeCeiParConGruUpdateRequest.LisParNue.Par parNew = parNewList.getPar( iNew );
				ICenOpeCeiParConGruUpdateResult.LisParNue.Par parNewResult = new ICenOpeCeiParConGruUpdateResult.LisParNue.Par();
				listParNewResult.addPar(parNewResult);

				// A null id and a zero lock are passed to insertUpdateParCon for each new
				// parameter.
				Long idParCon = null;
				long optLock = 0;
				long idParGenAux;
				String codParGen;
				String desParGen;

				// Same resolution as in step 2: a given general parameter id wins, otherwise it is
				// looked up from code and description.
				if (parNew.getIdParGen() != null) {
					idParGenAux = parNew.getIdParGen().longValue();
				}else{
					codParGen = parNew.getCodParGen();
					desParGen = parNew.getDesParGen();

					//Obtengo el identificador del parametro general.
					idParGenAux = CenCeiComunHelper.obtainIdParGen(header, codParGen,desParGen,codParCla,codTipGru);
				}

				long idParTipMas = parNew.getIdParTipMas();
				String flgParConAdqMan;
				if (parNew.getFlgParConAdqMan()){
					flgParConAdqMan = CenCeiShared.getValorFlagActivado();
				}else{
					flgParConAdqMan = CenCeiShared.getValorFlagDesactivado();
				}

				//Insercion/Modificacion.
				long[] stResultNew = CenOpeCeiParConHelper.insertUpdateParCon(header,idSecEle, idParCon,optLock,idParGenAux, idParTipMas, flgParConAdqMan);

				// The new parameter's id must be taken from the helper's result, because its
				// states below are inserted under that id.
				idParCon = new Long(stResultNew[_ID_POS]);
				long optLockNew=stResultNew[_OPTLOCK_POS];

				parNewResult.setIdParCon(idParCon);
				parNewResult.setOptimistLock(new Long(optLockNew));

				//LISTA ESTADOS NUEVOS DEL PARAMETROS NUEVO A INSERTAR
				ICenOpeCeiParConGruUpdateRequest.LisParNue.Par.LisEstadosNue newList = parNew.getLisEstadosNue();
				ICenOpeCeiParConGruUpdateResult.LisParNue.Par.LisEstadosNue listStNewResult = new ICenOpeCeiParConGruUpdateResult.LisParNue.Par.LisEstadosNue();
				parNewResult.setLisEstadosNue(listStNewResult);
				// Each new state is inserted under the id just returned, and its id and lock are
				// reported back in request order.
				for( int iStNew = 0; iStNew < newList.getEstCount(); iStNew++ ){
					ICenOpeCeiParConGruUpdateRequest.LisParNue.Par.LisEstadosNue.Est estNew = newList.getEst(iStNew);
					ICenOpeCeiParConGruUpdateResult.LisParNue.Par.LisEstadosNue.Est estResult = new ICenOpeCeiParConGruUpdateResult.LisParNue.Par.LisEstadosNue.Est();
					listStNewResult.addEst(estResult);

					// As in step 2, the null id and zero lock mark each state here as one with no
					// stored row yet.
					Long idParConEstVal = null;
					long optLockAux = 0;
					long ordParConEstVal = estNew.getOrdParConEstVal();
					String valParConEstDecod = estNew.getValParConEstDecod();
					String flgDefParConEstVal;
					if (estNew.getFlgDefParConEstVal()){
						flgDefParConEstVal = CenCeiShared.getValorFlagActivado();
					}else{
						flgDefParConEstVal = CenCeiShared.getValorFlagDesactivado();
					}

					//Insercion/Modificacion.
					long[] stResultEstNew = CenOpeCeiParConHelper.insertUpdateConEstVal(header,idParCon,idParConEstVal,optLockAux,ordParConEstVal,valParConEstDecod,flgDefParConEstVal);

					// The returned id and lock are boxed into the result entry for the client.
					idParConEstVal = new Long(stResultEstNew[_ID_POS]);
					long optLockEstNew=stResultEstNew[_OPTLOCK_POS];

					//Seteo los valores de resultado.
					estResult.setIdParConEstVal(idParConEstVal);
					estResult.setOptimistLock(new Long(optLockEstNew));

				}//-for LISTA ESTADOS NUEVOS DEL PARAMETROS NUEVO A INSERTAR

				//VALIDO SI TIENE PAR_CON_EST_VAL.
				CenOpeCeiParConHelper.validateParConEstVal(header,idParCon);
			}//-for PARAMETROS NUEVOS

			// Recounted after all deletes and inserts; for example 5 before and 6 after triggers
			// the server update, while 5 and 5 skips it.
			numConfComb = CenCeiComunHelper.getNumParameterSubtype(header,idSecEle,codParCla,idParTipConfigComb);

			//Si cambió el número de parámetros de configuración.
			if(numConfCombAnt != numConfComb){
				//Actualizo el número máximo de parámetros en los servidores del combo.
				Date datActual = new Date( ( new java.util.Date() ).getTime() );
				// The filter is built by concatenating the two longs; for example idSecEle 15 and
				// subtype 3 give "ID_SECUENCIAL_ELEMENTOS = 15 AND ID_PAR_TIP_G = 3".
				Vector vSer = CenopeCeiSer.search( header.getConn(), "ID_SECUENCIAL_ELEMENTOS = "+idSecEle+" AND ID_PAR_TIP_G = "+idParTipConfigComb, "" );
				for( int iSer = 0; iSer < vSer.size(); iSer++ )
				{
					CenopeCeiSer pSer = ( CenopeCeiSer )vSer.get( iSer );
					// Each matching server gets the new count as its maximum, the same timestamp,
					// the acting user id as text and the program name, and is written back one row
					// at a time.
					pSer.setNumMaxPar( numConfComb );
					pSer.setFecHorActExtended( datActual );
					// Appending "" turns the user id into the String that setCodUsuarioAct takes.
					pSer.setCodUsuarioAct( header.getUser().getId()+"" );
					pSer.setProgramaAct( _CLASS_NAME );
					pSer.update( header.getConn() );
				}

			}

			//Inserto el objeto resultante.
			eObj.setBusinessObject(RESULT);
			//Aceptar las actualizaciones
			eObj.commit();
		}
		catch( java.sql.SQLException e )
		{
			// Database errors become a business exception whose text is the bundle entry formatted
			// with the driver message; no commit has run at this point.
			e.printStackTrace();

			final String MESSAGE = String_helper.format(
					header.getErrBundle().getString(
							"ErrorWhileOperatingDatabase"),
							e.getMessage(), new Integer(0));

			throw Exception_helper.convertToCenBusinessRuleException(
					e,
					_ERROR_BUSINESS_CODE,
					"ErrorWhileOperatingDatabase",
					MESSAGE);
		}
		catch( isf.persistence.GcgcCorruptedRegisterException e )
		{

			// A corrupted-register error from the persistence layer is reported with its own
			// bundle key, in the same way as database errors.
			e.printStackTrace();

			final String MESSAGE = String_helper.format(
					header.getErrBundle().getString(
							"CorruptedRegister"), e
							.getMessage(), new Integer(0));

			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSINESS_CODE,
					"CorruptedRegister",
					MESSAGE);
		}
		catch( isf.servlets.InvalidRequest e )
		{
			// Malformed request data is logged with a timestamp and reported under the
			// InvalidRequestXMLFormat key.
			e.printStackTrace();
			logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			final String KEY = "InvalidRequestXMLFormat";
			final String MESSAGE=
				String_helper.format(
						eObj.getBundleValue(KEY), new Integer(0));

			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSINESS_CODE,
					"InvalidRequestXMLFormat",
					MESSAGE);
		}
		catch( isf.servlets.InvalidResult e )
		{
			// InvalidResult comes from building the result structure and is reported under a
			// separate key, InvalidXMLFormat.
			e.printStackTrace();
			logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			final String KEY = "InvalidXMLFormat";
			final String MESSAGE = eObj.getBundleValue(KEY);

			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSINESS_CODE,
					"InvalidXMLFormat",
					MESSAGE);
		}
		catch( MissingMandatoryFieldException e )
		{
			// Raised by validateMandatoryFields before the header exists, so this handler takes
			// its message from eObj rather than the header bundle.
			e.printStackTrace();
			logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			final String KEY = "MissingMandatoryFieldInRequestXML";
			final String MESSAGE = eObj.getBundleValue(KEY);

			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSINESS_CODE,
					"MissingMandatoryFieldInRequestXML",
					MESSAGE);
		}
		catch( isf.servlets.InvalidValueFormatException e )
		{
			// Value-format errors share the InvalidRequestXMLFormat key with invalid requests.
			e.printStackTrace();
			logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			final String KEY = "InvalidRequestXMLFormat";
			final String MESSAGE = eObj.getBundleValue(KEY);

			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSINESS_CODE,
					"InvalidRequestXMLFormat",
					MESSAGE);
		}
		catch( CenBusinessRuleException e )
		{
			// Business-rule errors from helpers and from validateXMLForCopy are logged and
			// rethrown unchanged, keeping their own codes.
			e.printStackTrace();
			logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			//Relanzo la excepcion
			throw e;

		}

	}//executeBusinessImpl()


	/**
	 * <p>Returns the result data stored by executeBusiness().</p>
	 */
	public Result getResult( ExecuteObject eObj ) throws CenBusinessRuleException
	{
		// The business object is set only on the success path of executeBusinessImpl, just before
		// the commit.
		Result result= ( Result )eObj.getBusinessObject();

		return result;
	}

	/**
	 * Valida que al copiar sólo vengan parámetros nuevos.
	 *
	 * @param header     Cabecera.
	 * @param rq         Request.
	 * @return           True si el request es válido.
	 * @throws InvalidRequest
	 * @throws CenBusinessRuleException
	 */
	private static boolean validateXMLForCopy(CenOpeRqHeaderData header,CenOpeCeiParConGruUpdateRequestDOMImpl rq)
	throws InvalidRequest, CenBusinessRuleException{

		// The new-parameter list is not checked; any modify or delete entry makes the request
		// invalid for a copy.
		boolean bValid = true;

		if (rq.getLisParModi().getParCount() > 0 ){
			bValid = false;
		}

		if (rq.getLisParBorra().getParCount() > 0){
			bValid = false;
		}

		// The warning exception thrown here carries the same InvalidRequestXMLFormat key used for
		// malformed requests.
		if (!bValid){
			final String KEY = "InvalidRequestXMLFormat";
			throw CenCeiComunHelper.getCeiExceptionWarning(
					header.getErrBundle(),KEY,null);
		}

		// Reaching this line means the request was valid, so the method either returns true or
		// throws.
		return bValid;
	}

}
