/*
 * Looks up the AM records linked to one unavailability id, sends their ids through a query
 * interface, and turns each returned row into a result entry. executeBusiness delegates to
 * executeBusinessImpl, which validates the request, searches CenopeIndispAm, builds the interface
 * arguments with prepareInputParameters, launches the interface, re-reads each row's optimistic
 * lock from the same table, and stores the result on the ExecuteObject. getResult later returns
 * that stored object, so it depends on executeBusiness having run first. Request, result, format
 * and database exceptions are converted into a CenBusinessRuleException with code -100 and a
 * bundle key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeIndispAm;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispObtenerAMsINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispObtenerAMsOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispObtenerAMsINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispObtenerAMsOUTResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CenOpeIndispObtenerAMs extends CenOpeStandardService
{	
	
	/**
	 * INPUT is the argument formatted into the InvalidXMLFormat message for request errors, and
	 * ERROR_BUSSINES_CODE is the code given to every CenBusinessRuleException thrown by this
	 * class.
	 */
	static private final int INPUT = 0;
	static private final int ERROR_BUSSINES_CODE = -100;

//---------------------------------------------------------------------------	

	/** 
	* Returns a String that represents the value of this object.
	*
	* @return a String representation of the receiver.
	* @see com.cydenex.ocen.util.ObjectAnalyzer#toString() 
	*/
	
	public String toString()
	{	
		return ObjectAnalyzer.toString(this, false, true);
	}
	

	public void executeBusiness(ExecuteObject _object) throws CenBusinessRuleException
	{
		executeBusinessImpl(_object);
	}
	

	private void executeBusinessImpl(ExecuteObject _object) throws CenBusinessRuleException
	{
		CenOpeIndispObtenerAMsINRequestDOMImpl rq = (CenOpeIndispObtenerAMsINRequestDOMImpl) _object.getRequest();
		ICenOpeIndispObtenerAMsINRequest.AM rqIdIndisp = null;
		ICenOpeIndispObtenerAMsOUTResult rs = null;
		ICenOpeIndispObtenerAMsOUTResult.ListaAMs rsNodo = null;
		String sWhere = "";
		Vector vAux;
		ArrayList inputArguments = new ArrayList();
		ArrayList inputLabels = new ArrayList();
		List outputData = null;
		CenRqHeaderData rqHeaderData = null;
		Log logInstance = Log.getInstance();
		
		try {
			rq.validateMandatoryFields();

			rs = new CenOpeIndispObtenerAMsOUTResultDOMImpl();
			
			rqIdIndisp = rq.getAM();
		
			// Without an id the vector is left empty, so the result carries no AM entries but is
			// still validated and stored.
			if (rqIdIndisp.existsIdIndisp())
			{
				sWhere = "ID_INDISP = " + rqIdIndisp.getIdIndisp().longValue();
				vAux = CenopeIndispAm.search(_object.getConnection(), sWhere, "");
			}
			else
			{
				vAux = new Vector();
			}
			
			// An empty search skips the interface call altogether, so no query runs for an
			// unavailability with no linked AMs.
			if ((vAux.isEmpty())||(vAux == null))
			{	
				// Sin AMs asociadas: la respuesta queda vacia
			}
			else
			{
				//Transformacion Vector <vAux> a ArrayList <inputArguments>
				prepareInputParameters (inputArguments,inputLabels,vAux);
				
				//Launch the Query Interface
				rqHeaderData = new CenRqHeaderData(_object.getRequest(), _object.getConnection());
				
				// The interface receives a single argument, the list of AM ids, under the label
				// ID_AMS. Only the first element of its output is read, and it is used only when
				// it is an ArrayList of row Vectors.
				outputData = CenBdiInterfaceLaunchHelper.launchInterface(rqHeaderData,CenOpeShared.getOpeCodInterfaseOpeManAmsIndisp(), inputArguments, inputLabels);
			
				//building the output message 
				if ((outputData!=null)&&(!outputData.isEmpty()))
				{	
					Object obj = outputData.get(0);
					
					//En obj tenemos la lista de AMs de dicha indisp sin OptLock
					//Formación de los campos OutPut pendientes.
					if ((obj!=null)&&(obj instanceof ArrayList))
					{
						for (int i=0; i<(((ArrayList) obj).size());i++)
						{
							// Each row is read by position: 0 is the AM id as a Long, then code,
							// description, installation, error code, current situation and OT
							// number as Strings. A row with fewer than seven values or other types
							// fails with an unchecked exception that none of the catch blocks here
							// handle.
							Vector vResultado = (Vector) ((ArrayList) obj).get(i);
							rsNodo = new ICenOpeIndispObtenerAMsOUTResult.ListaAMs();
							
							Long	lIdAM = (Long) vResultado.get(0);
							String 	strCodigo = (String) vResultado.get(1);
							String	strDesc = (String) vResultado.get(2);
							String	strInstal = (String) vResultado.get(3);
							String	strCodError = (String) vResultado.get(4);
							String 	strSituacActual = (String) vResultado.get(5);
							String	strNumOT = (String) vResultado.get(6);
					
							rsNodo.setIDACMEJORA(lIdAM);
							// Null text columns are replaced by empty strings, so every text field
							// of the entry is set.
							if (strCodigo != null)
								rsNodo.setCODIGO(strCodigo);
							else
								rsNodo.setCODIGO("");
							if (strDesc != null)
								rsNodo.setDESCRIPCION(strDesc);
							else
								rsNodo.setDESCRIPCION("");
							
							if (strInstal != null)
								rsNodo.setINSTALACION(strInstal);
							else
								rsNodo.setINSTALACION("");
							
							if (strCodError != null)
								rsNodo.setCODERROR(strCodError);
							else
								rsNodo.setCODERROR("");
							
							if (strSituacActual != null)
								rsNodo.setSITUACIONACTUAL(strSituacActual);
							else
								rsNodo.setSITUACIONACTUAL("");
							
							if (strNumOT != null)
								rsNodo.setNUMOT(strNumOT);
							else
								rsNodo.setNUMOT("");
							
							//Consultamos el OptLock para ese idIndisp e idAM
							sWhere = "ID_INDISP = " + rqIdIndisp.getIdIndisp().longValue() + " AND ID_AM = " + lIdAM.longValue();
							// The interface rows carry no lock value, so a second search by both
							// ids supplies it. If no record matches, OPTLOCK is left unset; if
							// several match, the first one is used.
							Vector vAuxiliar = CenopeIndispAm.search(_object.getConnection(), sWhere, "");
							if (!vAuxiliar.isEmpty())
					        {
								CenopeIndispAm pIndispAm = (CenopeIndispAm) vAuxiliar.get(0);
								rsNodo.setOPTLOCK(new Long(pIndispAm.getOptimistLock()));
							}	
							
							rs.addListaAMs(rsNodo);
						}//for
					}//if
				}
			}
		    
		    // The result is validated before it is stored, so a result that fails validation is
		    // reported as an error instead of being returned.
		    rs.validateMandatoryFields();
			
			// set the result to the _object object
			_object.setBusinessObject(rs);
			
		} catch (BusinessRuleException ex) {
			// Business rule errors reuse their description as both the key and the message.
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		} catch (InvalidRequest e) {
			String sKEY = "InvalidXMLFormat";
			String sMESSAGE = String_helper.format(_object.getBundleValue(sKEY),new Integer(INPUT));
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY, sMESSAGE);
		}  catch (InvalidResult e) {
			String sKEY = "InvalidXMLFormat";
			String sMESSAGE = _object.getBundleValue(sKEY);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY, sMESSAGE);
		} catch (MissingMandatoryFieldException e) {
			// The time and exception text are logged before conversion, since the thrown exception
			// carries only the bundle key and message.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+"]: Error [" + e.toString() +"]");
			String sKEY = "MissingMandatoryFieldInRequestXML";
			String sMESSAGE = _object.getBundleValue(sKEY);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY, sMESSAGE);
		} catch (InvalidValueFormatException e) {
			String sKEY = "InvalidRequestXMLFormat";
			String sMESSAGE = _object.getBundleValue(sKEY);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY, sMESSAGE);
		} catch (SQLException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
			+"]: Error [" + e.toString() +"]");
			String sKEY = "ErrorWhileOperatingDatabase";
			String sMESSAGE = _object.getBundleValue(sKEY);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY, sMESSAGE);
		}
		
	}

	/**
	 * Appends one label and one argument, keeping labels and arguments aligned by index; for
	 * example, two AM records with ids 7 and 9 yield labels [ID_AMS] and arguments [[7, 9]].
	 */
	private void prepareInputParameters (ArrayList inputParams, ArrayList inputLabels, Vector vAux) throws InvalidRequest
	{
		List lstAms = new ArrayList();
		
		CenopeIndispAm rCenopeIndispAm = null;
		
		inputLabels.add("ID_AMS");
		
		for (int i=0; i<vAux.size();i++)
		{
			rCenopeIndispAm = (CenopeIndispAm) vAux.elementAt(i);
			lstAms.add(new Long(rCenopeIndispAm.getIdAm()));
		}	
		
		inputParams.add(lstAms);
	}


	// Returns the result generated by this use case
	public Result getResult(ExecuteObject _object)
		throws CenBusinessRuleException
	{		
		// Returns the object stored by executeBusinessImpl without further changes, so a failed or
		// skipped executeBusiness leaves nothing usable here.
		Result result = (Result)_object.getBusinessObject();

		return result;

	}	

//---------------------------------------------------------------------------	
	
}
