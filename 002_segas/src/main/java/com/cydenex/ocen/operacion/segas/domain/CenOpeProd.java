package com.cydenex.ocen.operacion.segas.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.operacion.segas.persistence.CenOpeProdGeneralData;
import com.cydenex.ocen.operacion.segas.persistence.CenOpeProdHelper;
import com.cydenex.ocen.operacion.segas.persistence.CenOpeProdIncidenceData;
import com.cydenex.ocen.operacion.segas.persistence.CenOpeProdMeasureData;
import com.cydenex.ocen.operacion.segas.servlets.CenOpeProdDefaultResultDOMImpl;
import com.cydenex.ocen.operacion.segas.servlets.CenOpeProdGetValuesRequestDOMImpl;
import com.cydenex.ocen.operacion.segas.servlets.CenOpeProdGetValuesResultDOMImpl;
import com.cydenex.ocen.operacion.segas.servlets.CenOpeProdSetValuesRequestDOMImpl;
import com.cydenex.ocen.operacion.segas.servlets.ICenOpeProdGetValuesResult;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Implementación del servicio: CenOpeProd.
 */
public class CenOpeProd implements Service{

	/**
	 * The catch blocks cast the loaded bundle to CenOpeResourceBundle to pass message arguments,
	 * so this base name has to resolve to that class for every locale.
	 */
	private final String _szBundleClassName="com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	private Log logInstance;


	/** Constructor */
	public CenOpeProd(){
		// Obtener la traza para los mensajes en el log.
		logInstance = Log.getInstance();
	}
	
	/**
	 * @see isf.servlets.Service#execute(isf.servlets.Request)
	 */
  public Result execute(Request request) throws GcgcCorruptedRegisterException,BusinessRuleException
  {
  		Result result = null;			//resultado
  		Language language = null;		//idioma
  		Country country = null;			//pais
  		Method method = null;			//metodo
  		ResourceBundle bundle = null;	//propiedades
  		Pool dbPool = null;				//connection pool de la BBDD
  		Connection dbConn=null;			//conexion con la BBDD
  		String _Profile = null;			//nombre del perfil
  		String methodName = null;		//metodo


  		try{ //try recoger excepciones
  			//Instanciar el resultado
  			result = new ResultDOMImpl();

  			//Obtencion del idioma
  			language = request.getLanguage();
  			//Obtencion del pais
  			country  = request.getCountry();
  			//Obtenemos el metodo
  			method = request.getMethod();

  			//Obtenemos el nombre del metodo
  			methodName= method.getMethodName();

  			//Obtenemos el Bundle
			bundle = ResourceBundle.getBundle( _szBundleClassName,new Locale( language.getLanguageCode(), country.getCountryCode() ));
			//Obtenemos el perfil para persistencia
			_Profile = CenFilePropertiesHelper.getProfileNameOPE(bundle);
			//Obtenemos el connection pool
			dbPool = Pool.getInstance();
			//Obtenemos la conexion
			dbConn = dbPool.getConnection(_Profile, this.getClass().getName());
			//Cambiamos el AutoCommit a false
			dbConn.setAutoCommit(false);

			//Obtener valores a validar
			if (methodName.compareTo("CenOpeProdGetValuesToValidate")==0)
  			{
  				result = getProdValuesToValidate(request, dbConn, bundle,logInstance);
  			}

  			//Actualizar valores a validar
			if (methodName.compareTo("CenOpeProdSetValuesToValidate")==0)
  			{
  				result = setProdValuesToValidate(request, dbConn, bundle, logInstance);
  			}

  			// The commit runs only after the chosen handler returns normally. Any exception skips
  			// it, and the rollback in finally then discards that work.
  			dbConn.commit();
  			result.setMethod(method);
  		}
  		catch (InvalidResult inv){
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+inv.toString()+"]");
			Object[] args = new Object[1];
			args[0] = new Integer(1);
			throw new BusinessRuleException (((CenOpeResourceBundle)bundle).getString("InvalidXMLFormat",args), -100L);  			
  		}
  		catch (InvalidRequest inv){
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+inv.toString()+"]");
			throw new BusinessRuleException (((CenOpeResourceBundle)bundle).getString("InvalidRequestXMLFormat"), -100L);  			
  		}
  		catch(GcqsQuerySystemException ex){
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ex.toString()+"]");
			Object[] args = new Object[1];
			args[0]=ex.toString();
			throw new BusinessRuleException (((CenOpeResourceBundle)bundle).getString("ErrorWhileOperatingDatabase",args), -100L);
		}
 		catch (java.sql.SQLException sql) {
			//Se ha dado un error al consultar la BD.
			Object[] args = new Object[1];
			args[0]=sql.toString();
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+sql.toString()+"]");
			throw new BusinessRuleException (((CenOpeResourceBundle)bundle).getString("ErrorWhileOperatingDatabase",args), -100L);
    	}
    	catch (InvalidValueFormatException exInvValFm){
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+exInvValFm.toString()+"]");			
			throw new BusinessRuleException (((CenOpeResourceBundle)bundle).getString("InvalidRequestXMLFormat"), -100L);  			
  		}
  		catch (MissingMandatoryFieldException mmandex){
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+mmandex.toString()+"]");
			throw new BusinessRuleException (((CenOpeResourceBundle)bundle).getString("MissingMandatoryFieldInRequestXML"), -100L);  			
  		}
    	catch (BusinessRuleException bre){
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+bre.toString()+"]");
      		throw bre;
    	}
    	finally
    	{
    		// This block runs on every exit path. After a successful commit the rollback has
    		// nothing to undo. The connection goes back to the pool under the same profile and
    		// class name it was taken with, so it is freed only once the profile is known.
    		if (dbConn!=null && _Profile!=null){
				try{
					dbConn.rollback();
				}catch(SQLException sql){}
		    	dbPool.freeConnection(_Profile, this.getClass().getName(), dbConn);
		    	dbConn = null;
		    }
    	}

    	return result;
  }

	/**
	 * Método interno para la obtencion de valores a validar.
	 * @param request
	 * @param dbConn Conexion con la BD
	 * @param bundle Conexion con las propiedades
	 * @return ResultDOMImpl El resultado de la transaccion.
	 * @throws InvalidResult
	 * @throws InvalidRequest
	 * @throws InvalidValueFormatException
	 * @throws MissingMandatoryFieldException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 */
	private ResultDOMImpl getProdValuesToValidate(Request request, Connection dbConn, ResourceBundle bundle, Log logInstance)
		   throws InvalidResult,InvalidRequest,InvalidValueFormatException,MissingMandatoryFieldException,java.sql.SQLException, GcgcCorruptedRegisterException,BusinessRuleException,GcqsQuerySystemException
	{
		CenRqHeaderData rheader = null;			//headerdata
		CenOpeProdGetValuesRequestDOMImpl rq = null;	//request

		CenOpeProdGeneralData dg = null;		//datos generales

		Hashtable htMedidas = null;							//medidas
		ArrayList Values = null;							//Valores
		ArrayList Incidences = null;							//Incidencias de la emisión

		CenOpeProdHelper helper = null;

		//Instanciar el objeto RqHeaderData
		rheader = new CenRqHeaderData(request,dbConn,bundle,logInstance);

		//Obtenemos el objeto request
		rq = (CenOpeProdGetValuesRequestDOMImpl)request;

		//Validamos los campos obligatorios
		rq.validateMandatoryFields();
		// The start date is converted to a Timestamp with the same millisecond value before it is
		// used in the queries.
		dg = new CenOpeProdGeneralData(new Timestamp(rq.getFechaIni().getTime()),rq.getCodGrupo());
		// This starts empty and is handed to the helper with the values. setReturnData later looks
		// each value's measure code up here and leaves out values with no entry.
		htMedidas = new Hashtable();

		helper = new CenOpeProdHelper();
		//Verificamos si éstos datos ya están validados, en cuyo caso se sale de la función
		if(helper.isProdValidated(rheader,bundle,dg)){
			throw new BusinessRuleException (((CenOpeResourceBundle)bundle).getString("ProdValidated"), -100L);
		}

		Values = helper.getProdValuesToValidate(rheader,bundle,dg,htMedidas);
		Incidences = helper.getProdIncidencesToValidate(rheader,rq.getCodGrupo(),bundle,dg);
		return(setReturnData(rheader,Values,htMedidas, rq.getFechaIni(),rq.getCodGrupo(),Incidences));

	}//getProdValuesToValidate

	/**
	 * Método interno para la actualización de valores a validar.
	 * @param request
	 * @param dbConn Conexion con la BD
	 * @param bundle Conexion con las propiedades
	 * @return ResultDOMImpl El resultado de la transaccion.
	 * @throws InvalidResult
	 * @throws InvalidRequest
	 * @throws InvalidValueFormatException
	 * @throws MissingMandatoryFieldException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 */
	private ResultDOMImpl setProdValuesToValidate(Request request, Connection dbConn, ResourceBundle bundle, Log logInstance)
		   throws InvalidResult,InvalidRequest,InvalidValueFormatException,MissingMandatoryFieldException,java.sql.SQLException, GcgcCorruptedRegisterException,BusinessRuleException,GcqsQuerySystemException
	{
		CenRqHeaderData rheader = null;			//headerdata
		CenOpeProdSetValuesRequestDOMImpl rq = null;	//request

		CenOpeProdGeneralData dg = null;		//datos generales

		//Indicencias de la emisión
		ArrayList incidenceNotValidated = null;

		CenOpeProdHelper helper = new CenOpeProdHelper();

		//Instanciar el objeto RqHeaderData
		rheader = new CenRqHeaderData(request,dbConn,bundle,logInstance);

		//Obtenemos el objeto request y verificamos los parametros
		rq = (CenOpeProdSetValuesRequestDOMImpl)request;
		rq.validateMandatoryFields();
		// Besides the date and group, this carries the equipment code, the incidences, the comment
		// and the volume, mass and energy data that may be stored below.
		dg = new CenOpeProdGeneralData(new Timestamp(rq.getFechaIni().getTime()),rq.getCodGrupo(),rq.getCodEquipo(), rq.getIncidencias(),rq.getComentario(),rq.getVolumenData(),rq.getMassData(),rq.getEnergyData());

		//Verificamos si éstos datos ya están validados, en cuyo caso se sale de la función
		if(helper.isProdValidated(rheader,bundle,dg)){
			throw new BusinessRuleException (((CenOpeResourceBundle)bundle).getString("ProdValidated"), -100L);
		}

		//Ejecutamos la query
		incidenceNotValidated = helper.getIncidenceNotValidated(rheader,dg,bundle);

		//Solo se guardan los valores si ninguna de las incidencias recibidas está validada
		if(incidenceNotValidated.size()==dg.getIncidencias().size())
		{
			//Guardamos los valores a validar
			helper.setProdValuesToValidate(rheader,bundle,dg,incidenceNotValidated);
		}

		//Building result for returning
	    CenOpeProdDefaultResultDOMImpl ResDom= new CenOpeProdDefaultResultDOMImpl();
		// The result is 1 once the values above have been stored.
		ResDom.setResultado(1L);

	    return (ResDom);
	}

	/**
	 * Método interno para la construccion del resultado de la transaccion.
	 * @param Header Datos de cabecera
	 * @param Values Valores
	 * @param htMedidas Medidas
	 * @param DataIni
	 * @param codGrupo
	 * @param Incidences
	 * @return ResultDOMImpl El resultado de la transaccion.
	 * @throws InvalidResult
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 */
	private ResultDOMImpl setReturnData(CenRqHeaderData Header,  ArrayList Values,Hashtable htMedidas,Date DataIni, String codGrupo, ArrayList Incidences)
	   throws InvalidResult,java.sql.SQLException,GcqsQuerySystemException
	{
		CenOpeProdMeasureData md = null;
		CenOpeProdGetValuesResultDOMImpl dom = null;
		ICenOpeProdGetValuesResult.DATOSGENERALES dg = null;
		ICenOpeProdGetValuesResult.DATOSGENERALES.Row dgr = null;
		ICenOpeProdGetValuesResult.DATOSVALORES dv = null;
		ICenOpeProdGetValuesResult.DATOSVALORES.Row dvr = null;
		ICenOpeProdGetValuesResult.DATOSINCIDENCIAS di = null;
		ICenOpeProdGetValuesResult.DATOSINCIDENCIAS.Row dsr = null;

		String codActFisico = null;
		double Value = 0;
		long TipoCaract = 0;

		String desMedida = null;

		//Por el momento el comentario se deja en blanco

		dom = new CenOpeProdGetValuesResultDOMImpl();

		/* Datos Generales */
		dg = new ICenOpeProdGetValuesResult.DATOSGENERALES();
		dgr = new ICenOpeProdGetValuesResult.DATOSGENERALES.Row();
		dv = new ICenOpeProdGetValuesResult.DATOSVALORES();
		di = new ICenOpeProdGetValuesResult.DATOSINCIDENCIAS();

		codActFisico = CenOpeProdHelper.findDesElement(Header,codGrupo);

		// Ids are 0 and the validated flag is 0 because this result is only built for data that
		// isProdValidated reported as not yet validated.
		dgr.setIDPRODVALIDACION(0L);
		dgr.setFECHORVALTS(new Date(DataIni.getTime()));
		dgr.setCODNODOASOCIADO(codGrupo);
		// The description comes from findDesElement for the group code. The code itself is placed
		// in CODNODOASOCIADO.
		dgr.setDESNODOASOCIADO(codActFisico);
		dgr.setINDVALIDADO(0L);
		dgr.setDESCOMENTARIO("");

		/* Valores */
		if (Values!=null){
			int vSize = Values.size();
			for(int i=0;i<vSize;i++){
				md = null;

				CenBdiMeasureReadingsValuesData vMeasurementData = (CenBdiMeasureReadingsValuesData)Values.get(i);

				// The key is boxed as a Long. Entries stored under another key type would never
				// match, and the value would be skipped.
				md = (CenOpeProdMeasureData)htMedidas.get(new Long(vMeasurementData.getMeasureCode()));

				if (md!=null){
					desMedida = md.getDesMedida();
					Value = vMeasurementData.getValue();

					//Buscamos el TipoCaract a traves de lo descrito o no en la tabla en cuestion
					//Esto es para fijar las constantes de caracteristicas en lugar de buscarlas
					//directamente en la BD cada vez
					if (desMedida.startsWith(CenOpeProdHelper._sFeedGas))
		 			{
						TipoCaract = CenOpeProdHelper.iFeedgas;
		 			}
					else if (desMedida.startsWith(CenOpeProdHelper._sPlannedGas))
		 			{
						TipoCaract = CenOpeProdHelper.iPlannedgas;
		 			}
					else if (desMedida.startsWith(CenOpeProdHelper._sLNG))
					{
						TipoCaract = CenOpeProdHelper.iLNG;
		 			}
					else if (desMedida.startsWith(CenOpeProdHelper._sLNGRD))
					{
						TipoCaract = CenOpeProdHelper.iLNGRD;
					}
					else if (desMedida.startsWith(CenOpeProdHelper._sLNGPLANRD))
					{
						TipoCaract = CenOpeProdHelper.iLNGPLANRD;
		 			}
					else
					{
						TipoCaract = 0L;
					}


					dvr = new ICenOpeProdGetValuesResult.DATOSVALORES.Row();
					dvr.setIDPRODCARACTERISTICA(0L);
					// Every value row takes the group code as its physical asset code, the same
					// code used in the general data.
					dvr.setCODACTFISICO(codGrupo);
					dvr.setCODMAGNITUD(md.getCodMagnitud());
					dvr.setCODUNIDAD(md.getCodUnidad());
					dvr.setVALOR(Value);
					dvr.setIDPRODTIPOCARACT(TipoCaract);

					dv.addRow(dvr);
				}//if
			}//for
		}//if

		if (Incidences!=null){
			int iSize = Incidences.size();
			for(int i=0;i<iSize;i++){
				dsr = null;
				CenOpeProdIncidenceData incidencias = (CenOpeProdIncidenceData)Incidences.get(i);

				dsr = new ICenOpeProdGetValuesResult.DATOSINCIDENCIAS.Row();
				dsr.setIDSUININCIDENCIAS(incidencias.getIdSuinIncidencias());
				dsr.setOPTIMISTLOCK(incidencias.getOptimistLock());
				dsr.setCODNODOASOCIADO(incidencias.getCodNodoAsociado());
				dsr.setCODSUINUSU(incidencias.getCodSuinUsu());
				dsr.setIDSUINESTADO(incidencias.getIdSuinEstado());
				dsr.setDESESTADO(incidencias.getDesEstado());
				// Both incidence dates are dereferenced, so every incidence needs a start and an
				// end date. A null one stops the whole result with an exception.
				dsr.setFECHORINITS(new Timestamp(incidencias.getFecHorIniTs().getTime()));
				dsr.setFECHORFINTS(new Timestamp(incidencias.getFecHorFinTs().getTime()));
				dsr.setCODTOLLER(incidencias.getCodToller());
				dsr.setDESTOLLER(incidencias.getDesToller());
				dsr.setCODMOTIVO(incidencias.getCodMotivo());
				dsr.setDESCORTMOTIVOS(incidencias.getDesCortMotivos());
				dsr.setDESCOMENTARIO(incidencias.getDesComentario());
				dsr.setINDFACTURACION(incidencias.getIndFacturacion());

				di.addRow(dsr);
			}//for

		}

		// The general data always has exactly one row, and all three sections are set even when
		// the value and incidence lists were null.
		dg.setRow(dgr);
		dom.setDATOSGENERALES(dg);
	    dom.setDATOSVALORES(dv);
	    dom.setDATOSINCIDENCIAS(di);

		return (dom);
	}



}
