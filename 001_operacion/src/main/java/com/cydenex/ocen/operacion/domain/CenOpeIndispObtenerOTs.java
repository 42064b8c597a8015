/*
 * Fetches the work orders linked to one unavailability: it reads the stop ids tied to that
 * unavailability id from the CenopeIndispOt table, sends them as one list to an external interface
 * through CenBdiInterfaceLaunchHelper, and turns each row the interface returns into a ListaOTs
 * node of the result. executeBusinessImpl validates the request, uses prepareInputParameters to
 * build the interface arguments and setResult to fill the nodes, then stores the result on the
 * ExecuteObject. getResult reads that stored object back, so it returns what an earlier
 * executeBusiness left there. Each returned row triggers a second table query for its lock,
 * principal flag and link id. Parsing, validation and SQL exceptions become
 * CenBusinessRuleException with code -100 and a bundle message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeIndispOt;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispObtenerOTsINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispObtenerOTsOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispObtenerOTsINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispObtenerOTsOUTResult;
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

public class CenOpeIndispObtenerOTs extends CenOpeStandardService {


	/**
	 * Used as the format argument in the invalid-request message and as the index of the first hit
	 * in the per-row lookup in setResult.
	 */
	private static final int INPUT = 0;
	/**
	 * Error code given to every CenBusinessRuleException this service throws.
	 */
	private  static final int ERROR_BUSSINES_CODE        = -100;



	public CenOpeIndispObtenerOTs() {
		super();
	};

  public String toString(){
        return ObjectAnalyzer.toString(this, false, true);
  }

	/*******************************************************************************************
	*	Executes business rules for service CenOpeIndispObtenerOTs.
	*
	*
	*	@param executeObject
	*	@exception com.cydenex.ocen.util.CenBusinessRuleException
	*******************************************************************************************/
	public void executeBusiness( ExecuteObject executeObject )throws CenBusinessRuleException
	{
		executeBusinessImpl(executeObject);
	}

	private void executeBusinessImpl( ExecuteObject executeObject )throws CenBusinessRuleException
	{
		CenOpeIndispObtenerOTsINRequestDOMImpl  rq 				   = ( CenOpeIndispObtenerOTsINRequestDOMImpl )executeObject.getRequest();
		ICenOpeIndispObtenerOTsINRequest.OT   	rqIdIndisp	   = null;
		ICenOpeIndispObtenerOTsOUTResult 		rs 							= null;
		String   								sWhere 						= "";
		Vector 									vAux 							= null;
		ArrayList 								InputArguments 		= new ArrayList();
		ArrayList 								InputLabels 			= new ArrayList();
		List 									outputData 				= null;
		CenRqHeaderData 		                              		   	     rqHeaderData   		  = null;
		Log								logInstance				= Log.getInstance();

		try
		{
			// Validation runs before any database access, so a request with missing fields ends in
			// the MissingMandatoryFieldException branch without querying.
			rq.validateMandatoryFields();

			rs = new CenOpeIndispObtenerOTsOUTResultDOMImpl();
			// The result carries the same user as the request.
			rs.setUser(rq.getUser());
			rqIdIndisp       = rq.getOT();

			// Without an unavailability id nothing is queried; the empty vector skips the
			// interface call and an empty result is still validated and stored.
			if (rqIdIndisp.existsIdIndisp())
			{
				// The filter is built by text concatenation of the long value; for id 42 it reads
				// "ID_INDISP = 42" and the search uses an empty second argument.
				sWhere 		  = "ID_INDISP = " + rqIdIndisp.getIdIndisp().longValue();
				vAux 		  = CenopeIndispOt.search( executeObject.getConnection(), sWhere,"");
			}
			else
			{
				vAux = new Vector();
			}

			if ( (!vAux.isEmpty()) && (vAux != null) )
			{
				// Fills the two lists in place; after this call they hold one label and one list
				// of stop ids.
				prepareInputParameters( InputArguments, InputLabels, vAux );
				rqHeaderData = new CenRqHeaderData( executeObject.getRequest(),
				                                    executeObject.getConnection() );

				// The interface to call is chosen by the code from CenOpeShared; its output is a
				// list whose first element is expected to hold the rows.
				outputData = CenBdiInterfaceLaunchHelper.launchInterface( rqHeaderData,
				                                             CenOpeShared.getOpeCodInterfaseOpeManWosIndisp(),
					                                             InputArguments,
					                                             InputLabels );

				// Only the first element of the output is used, and only when it is an ArrayList;
				// otherwise the result stays without nodes.
				if ( ( outputData != null ) && ( !outputData.isEmpty() ) )
				{
					Object obj = outputData.get( 0 );

					if ( ( obj != null ) && ( obj instanceof ArrayList ) )
					{
						setResult( obj, rqIdIndisp, rs, executeObject );
					}
				}
			}

			// The result is validated even when it holds no nodes.
			rs.validateMandatoryFields();

			executeObject.setBusinessObject(rs);

		}

		catch( BusinessRuleException bre )
		{
			// The business rule error keeps its description as both key and message of the new
			// exception.
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,bre.getErrorDescription(), bre.getErrorDescription());
		}
		catch( InvalidRequest ie ){

			String sKey 		= "InvalidXMLFormat";
			String sValue 		= "";
			String sMessage 	= null;
			sValue 			= executeObject.getBundleValue(sKey);
			// The bundle text for the key is formatted with 0 as its argument.
			sMessage = String_helper.format(sValue, new Integer(INPUT));
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKey, sMessage);
		}
		catch( InvalidResult ie ){
			String sKey 		= "InvalidXMLFormat";
			String sValue 		= "";
			sValue 			= executeObject.getBundleValue(sKey);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKey, sValue);
		}
		catch( MissingMandatoryFieldException me)
		{
			// The timestamp prefix makes the log line show when validation failed.
			logInstance.error(  "[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: " +
								   "Error [" + me.toString() + "]" );

			String sKey 		= "MissingMandatoryFieldInRequestXML";
			String sValue 		= "";
			sValue 			= executeObject.getBundleValue(sKey);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKey, sValue);
		}
		catch( InvalidValueFormatException ivfe )
		{
			String sKey 		= "InvalidRequestXMLFormat";
			String sValue 		= "";
			sValue 			= executeObject.getBundleValue(sKey);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKey, sValue);
		}
		catch( java.sql.SQLException sqle )
		{
			// SQL errors from either the first search or the per-row searches in setResult end
			// here.
			logInstance.error(  "[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: " +
								   				"Error [" + sqle.toString() + "]" );

			String sKey 		= "ErrorWhileOperatingDatabase";
			String sValue 		= "";
			sValue 			= executeObject.getBundleValue(sKey);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKey, sValue);
		}
	}

	/*******************************************************************************************
	*	Builds one ListaOTs node per row returned by the interface and adds it to the result.
	*******************************************************************************************/
	private void setResult( Object obj,
			                ICenOpeIndispObtenerOTsINRequest.OT rqIdIndisp,
			                ICenOpeIndispObtenerOTsOUTResult rs,
			                ExecuteObject executeObject )throws InvalidResult,
			                                                    InvalidRequest,
			                                                    CenBusinessRuleException,
			                                                    SQLException
	{
		ICenOpeIndispObtenerOTsOUTResult.ListaOTs  	rsNodo 			    = null;
		int 							iSize  				= 0;
		Long  							lIdParada				= null;
		String  						sCodTipoTbjo 			= "";
		String  						sWhere   				= "";
		String							sTipoTrab				= "";
		String							sMotivo					= "";
		CenopeIndispOt 					pIndispOt				= null;
		Vector							vAuxiliar				= null;



		// obj is an ArrayList of Vectors, one Vector per work order row returned by the interface.
		iSize = ((ArrayList) obj).size();


		for (int i = 0; i < iSize; i++)
		{

			// Each row is read by position: 0 to 9 and 17 are used, 10 to 16 are not read here; a
			// value of another type than the cast throws ClassCastException, which no branch of
			// the caller catches.
			Vector vResultado = (Vector)( ( ArrayList )obj ).get( i );

			rsNodo = new ICenOpeIndispObtenerOTsOUTResult.ListaOTs();
			rsNodo.setIdOT ( ( Long )vResultado.get( 0 ) );
			rsNodo.setCodOT( ( String )vResultado.get( 1 ) );
			rsNodo.setDescOT( ( String )vResultado.get( 2 ) );
			rsNodo.setInstal( ( String )vResultado.get( 3 ) );
			rsNodo.setEstado( ( String )vResultado.get( 4 ) );
			// A null work type is sent as an empty string, as are a null reason and a null work
			// type code below.
			sTipoTrab										= ( String )vResultado.get( 5 );

			if (sTipoTrab != null)
			{
				rsNodo.setTipoTrabOT( sTipoTrab );
			}
			else
			{
				rsNodo.setTipoTrabOT( "" );
			}

			sMotivo										= ( String )vResultado.get( 6 );

			if (sMotivo != null)
			{
				rsNodo.setMotiv( sMotivo );
			}
			else
			{
				rsNodo.setMotiv( "" );
			}

			rsNodo.setFechHorIni( ( Timestamp )vResultado.get( 7 ) );
			rsNodo.setFechHorEnd( ( Timestamp )vResultado.get( 8 ) );
			// The stop id must be non-null because it is unboxed when building the lookup filter
			// below.
			lIdParada												= ( Long )vResultado.get( 9 );
			rsNodo.setIdParada( lIdParada );
			sCodTipoTbjo										= ( String )vResultado.get( 17 );

			if (sCodTipoTbjo != null)
			{
				rsNodo.setCodTipoTbjoOT( sCodTipoTbjo );
			}
			else
			{
				rsNodo.setCodTipoTbjoOT( "" );
			}

			/* CENOPE_INDISP_OT */
			sWhere = "ID_INDISP = " + rqIdIndisp.getIdIndisp().longValue() + " AND ID_PARADA = " + lIdParada.longValue();
			// One extra query per row, so n rows cost n+1 queries in total with the first search.
			vAuxiliar = CenopeIndispOt.search( executeObject.getConnection(), sWhere, "" );

			// When no link row matches, the node is still added but without lock, principal flag
			// or link id.
			if (! vAuxiliar.isEmpty())
			{
				pIndispOt = ( CenopeIndispOt )vAuxiliar.get( INPUT );

				rsNodo.setOptLock( new Long(pIndispOt.getOptimistLock()) );

				// The principal flag becomes a Long: null gives 0, true gives 1, false gives 0.
				if (pIndispOt.isNullOtPrincipal())
				{
					rsNodo.setIdParadaPrincipal ( new Long(0) );
				}
				else if (pIndispOt.getOtPrincipal())
				{
					rsNodo.setIdParadaPrincipal ( new Long(1) );
				}
				else
				{
					rsNodo.setIdParadaPrincipal ( new Long(0) );

				}
				rsNodo.setIdIndispOt( new Long(pIndispOt.getIdIndispOt()) );

			}

			rs.addListaOTs( rsNodo );
		}

	}

	/*******************************************************************************************
	*	Copies values from the column array to the parameter arrays.
	*
	*	@param inputParams, is the parameter array.
	*	@param inputLabels, is the column label array.
	*	@param vAux
	*******************************************************************************************/
	private void prepareInputParameters( ArrayList inputParams, ArrayList inputLabels, Vector vAux ) throws InvalidRequest
	{
		List 					lstParadas 					= new ArrayList();
		CenopeIndispOt 			rCenopeIndispOt   	= null;

		// One label and one parameter are added, so both lists stay parallel with a single entry
		// each.
		inputLabels.add( "ID_PARADAS" );

		// For rows with stops 7, 7 and 9 the list becomes [7, 7, 9]; duplicates and order are
		// kept.
		for (int i = 0; i < vAux.size(); i++)
		{
			rCenopeIndispOt = ( CenopeIndispOt )vAux.elementAt( i );
			lstParadas.add( new Long( rCenopeIndispOt.getIdParada() ) );
		}

		inputParams.add( lstParadas );

	}

	/*******************************************************************************************
	*	Returns the result of CenOpeIndispObtenerOTs service.
	*
	*	@param executeObject
	*	@return a isf.servlets.Result instance.
	*	@exception com.cydenex.ocen.util.CenBusinessRuleException
	*******************************************************************************************/
	public Result getResult( ExecuteObject executeObject ) throws CenBusinessRuleException
	{

		// Returns the object stored by executeBusinessImpl, cast to Result.
		Result result = (Result) executeObject.getBusinessObject(); 
		return result;

	}

}
