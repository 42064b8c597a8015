package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGraCurTraHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGra;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTip;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSer;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGraCurTraGruEvaluateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGraCurGruEvaluateResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGraCurTraGruEvaluateRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Calcula el valor de los puntos de una gráfica partiendo de los datos de sus tramos o curvas
 **/
public class CenOpeCeiGraCurTraGruEvaluate extends CenOpeStandardService
{
	private static final int _ERROR_BUSINESS_CODE	=	- 100;
	private static final int _INPUT = 0;//para indicar el valor por default de los campos input
	//======= recursos a utilizar =======
	
	private static final String _KEY_GRA_NO_CARACT			=	"CeiGraficaNoCaracterizada";
	//======= utilidades =======
	public String toString()
	{
		return  com.cydenex.ocen.util.ObjectAnalyzer.toString(this,false,true);
	}

	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
	{
		executeBusinessImpl(object);
	}

	private void executeBusinessImpl(ExecuteObject object)
		throws CenBusinessRuleException
	{
		// The cast assumes the framework always supplies this request type. A different one throws
		// ClassCastException, which none of the catch blocks below handle.
		CenOpeCeiGraCurTraGruEvaluateRequestDOMImpl rq = (CenOpeCeiGraCurTraGruEvaluateRequestDOMImpl) object.getRequest();
		
		CenOpeRqHeaderData header = null;

		// The -1 values are placeholders only. Each one is assigned before calcularPuntos uses it.
		int iNumPtosV = -1;
		double dLimInfGra = -1;
		double dLimSupGra = -1;
		String sCodMasX = null;
		String sCodMasY = null;
		List alTramos = null;

		//---------------------------------------------------------
		
		Log logInstance = Log.getInstance();
		
		try
		{
			rq.validateMandatoryFields();

			header = new CenOpeRqHeaderData(object.getRequest(),object.getConnection(),object.getBundle(),logInstance);
			
			ICenOpeCeiGraCurTraGruEvaluateRequest.LisCur  lisCur = rq.getLisCur();
			
			ICenOpeCeiGraCurTraGruEvaluateRequest.LisCur.Cur cur = null;
			//Metemos los idGraCur en un vector sin repetir
			Vector vIdGraCur = new Vector();
			for(int iCur = 0;iCur < lisCur.getCurCount();iCur++){
				cur = lisCur.getCur(iCur);
				// Ids are compared by their string form, so the same id sent in several curves is
				// looked up once. A null idGraCur throws NullPointerException here.
				if(!vIdGraCur.contains(String.valueOf(cur.getIdGraCur().longValue()))){
					vIdGraCur.add(String.valueOf(cur.getIdGraCur().longValue()));
				}
			}
			
			//Se obtienen todos los tramos necesarios para la ejecución
			alTramos = CenOpeCeiGraCurTraHelper.getDatosTramos(header,vIdGraCur);
			//Si no existen tramos, es que no se encuentra la gráfica caracterizada
			if(alTramos.isEmpty()){
				// Thrown as a CenBusinessRuleException, so the matching catch below logs it and
				// rethrows it unchanged.
				throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),_KEY_GRA_NO_CARACT,null);
			}
			//---------------------------------------------------------------
			//Obtener los limites de la grafica
			//Se toman los de la primera gráfica y luego se restringen con los de cada una de las demás:
			//el mayor límite inferior y el menor límite superior.
			//creamos un vector para los ids de gráficas que se obtengan
			Vector vIdGra = new Vector();
			ArrayList alRegistro = null;
			//recogemos sin repetir los ids de gráfica de los tramos
			for(int iTramo = 0;iTramo < alTramos.size();iTramo++){
				alRegistro =  (ArrayList)alTramos.get(iTramo);
				// Column 10 of each tramo row holds the graph id as a Long. Several tramos can
				// share a graph, so each id is kept only once.
				if(!vIdGra.contains((Long)alRegistro.get(10))){
					vIdGra.add((Long)alRegistro.get(10));
				}
			}
			//poner los límites por defecto
			CenopeCeiGra ccg = CenopeCeiGra.read(object.getConnection(),(Long)vIdGra.get(0));
			dLimInfGra = ccg.getLimInfParX();
			dLimSupGra = ccg.getLimSupParX();
			
			for(int iGra = 1;iGra < vIdGra.size();iGra++){
				
				//leer los datos de la gráfica
				ccg = CenopeCeiGra.read(object.getConnection(),(Long)(vIdGra.get(iGra)));
				// The limits narrow to the range shared by all graphs. For example, [0,100] and
				// [10,80] give [10,80].
				if(ccg.getLimInfParX() > dLimInfGra)dLimInfGra = ccg.getLimInfParX();
				if(ccg.getLimSupParX() < dLimSupGra)dLimSupGra = ccg.getLimSupParX();
			
			}
			
			//Datos para los puntos
			iNumPtosV = rq.getNumPuntosVar();
			
			//ver los códigos para los parámetros de la serie.
			CenopeCeiSer ccs = CenopeCeiSer.read(object.getConnection(),ccg.getIdSer());
			//Se obtiene el nombre del parametro en M.A.S.
			CenopeCeiParTip ccpt = CenopeCeiParTip.read(object.getConnection(),ccs.getIdParTipX());
			sCodMasX = CenCeiComunHelper.getCodMasParameter(header,ccpt.getCodParCla(),new Long(ccs.getIdParX()));
			
			ccpt = CenopeCeiParTip.read(object.getConnection(),ccs.getIdParTipY());
			sCodMasY = CenCeiComunHelper.getCodMasParameter(header,ccpt.getCodParCla(),new Long(ccs.getIdParY()));
			
			
			//Calculamos los puntos de la gráfica
			ICenOpeCeiGraCurGruEvaluateResult rs = CenOpeCeiGraCurTraHelper.calcularPuntos(iNumPtosV,dLimInfGra,dLimSupGra,sCodMasX,sCodMasY,alTramos);

			//-- Asignamos usuario a result
			rs.setUser(rq.getUser());
			object.setBusinessObject(rs);
			// The commit happens only after the result is attached to the object. Any exception
			// above skips it.
			object.commit();
		}
		catch (InvalidRequest e)
		{
			e.printStackTrace();
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()	+ literalError + e.toString()+ "]");
			String strKey = "InvalidRequestXMLFormat";
			// Only this message is formatted. _INPUT fills the bundle text's placeholder.
			String strMessage = String_helper.format(object.getBundleValue(strKey),new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,strKey,strMessage);
		}
		catch (InvalidResult e)
		{
			e.printStackTrace();
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + literalError + e.toString()+ "]");
			String strKey = "InvalidXMLFormat";
			String strMessage = object.getBundleValue(strKey);
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,strKey,strMessage);
		}
		catch (MissingMandatoryFieldException e)
		{
			e.printStackTrace();
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + literalError + e.toString()+ "]");
			String strKey = "MissingMandatoryFieldInRequestXML";
			String strMessage = object.getBundleValue(strKey);
			throw  Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,strKey,strMessage);
		}
		catch (InvalidValueFormatException e)
		{
			e.printStackTrace();
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + literalError + e.toString()+ "]");
			String strKey = "InvalidRequestXMLFormat";
			String strMessage = object.getBundleValue(strKey);
			throw  Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,strKey,strMessage);
		}
		catch (CenBusinessRuleException e)
		{
			e.printStackTrace();
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + literalError + e.toString() + "]");
			throw  e;
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + literalError + e.toString() + "]");
			String strKey = "ErrorWhileOperatingDatabase";
			String strMessage = object.getBundleValue(strKey);
			// The SQLException is not passed along as a cause. Only the bundle key and message
			// reach the caller.
			throw  new CenBusinessRuleException(_ERROR_BUSINESS_CODE,strKey,strMessage);
		}

	}

	public Result getResult(ExecuteObject object) throws CenBusinessRuleException
	{

		Result result = (Result) object.getBusinessObject();

		return result;
	}

	/**
	 * Combined with the surrounding brackets, log lines read "[timestamp]: Error [exception]".
	 */
	private static String literalError = "]: Error [";

}
