package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCVaporAguaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCVaporAguaResult;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.ResultDOMImpl;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
* Esta clase se encarga de obtener los datos de vapor agua caliente
***/

public class CenOpePaDiCCVaporAgua
{
	/**
	 * Constante para codificar Vapor / Agua Caliente 
	 */
	private final String _AGUA_VAPOR 	        = "2"; 
	
	/**
	 * Claves de las medidas de vapor, agua desmineralizada y vertidos
	 **/
	private static final String     _VAPEXPDIA                                   = "VAP_EXP_DIA";
	/**
	 * These keys are looked up in htCodMed by description; a key absent there skips that period.
	 * Suffixes D/M/A, or DIA/MES/ANIO, select the day, month and year value.
	 */
	private static final String     _VAPEXPMES                                   = "VAP_EXP_MES";
	private static final String     _VAPEXPANIO                                  = "VAP_EXP_ANIO";
	private static final String     _AGUADESMDIA                                 = "AGUA_DESM_D";
	private static final String     _AGUADESMMES                                 = "AGUA_DESM_M";
	private static final String     _AGUADESMANIO                                = "AGUA_DESM_A";
	private static final String     _VERTDIA                                     = "VERT_AGUA_D";
	private static final String     _VERTMES                                     = "VERT_AGUA_M";
	private static final String     _VERTANIO                                    = "VERT_AGUA_A";
	
	/**
	 * Group 1 keys, read only for Arrubal plants.
	 */
	private static final String     _AGUADESMG1DIA                               = "AGUA_DESM_G1_D";
	private static final String     _AGUADESMG1MES                               = "AGUA_DESM_G1_M";
	private static final String     _AGUADESMG1ANIO                              = "AGUA_DESM_G1_A";
	private static final String     _VERTG1DIA                                   = "VERT_AGUA_G1_D";
	private static final String     _VERTG1MES                                   = "VERT_AGUA_G1_M";
	private static final String     _VERTG1ANIO                                  = "VERT_AGUA_G1_A";
	
	/**
	 * Group 2 keys, read only for Arrubal plants.
	 */
	private static final String     _AGUADESMG2DIA                               = "AGUA_DESM_G2_D";
	private static final String     _AGUADESMG2MES                               = "AGUA_DESM_G2_M";
	private static final String     _AGUADESMG2ANIO                              = "AGUA_DESM_G2_A";
	private static final String     _VERTG2DIA                                   = "VERT_AGUA_G2_D";
	private static final String     _VERTG2MES                                   = "VERT_AGUA_G2_M";
	private static final String     _VERTG2ANIO                                  = "VERT_AGUA_G2_A";


    
    private static final int _NUM_MEDIDAS_VAPOR_AGUA = 6;

	//Clave para el error de request
	private final String _ERROR_BBDD                    = "ErrorWhileOperatingDataBase";
	/**
	 * Message keys looked up in errorBundle when mapping exceptions.
	 */
	private final String _ERROR_FORMATO_XML             = "InvalidXMLFormat";

	/**
	 * Only the initial capacity; the lists and tables grow beyond 10 as needed.
	 */
	private static final int        _TAM_INICIAL        = 10;


	/**
	 * One shared log instance for all objects of this class.
	 */
	private static Log  _logInstance 					= Log.getInstance();
    

    
    /*************************************************************************************
     * Datos Vapor Agua
     *************************************************************************************/
    public class CenOpePaDiCCDatosVaporAgua
    {
        /**
         * Non-static inner class, so instances need an enclosing CenOpePaDiCCVaporAgua. The
         * setters are private but callable from the outer class. Defaults are "" and 0, so a
         * period whose key is absent shows 0 and an empty code.
         */
        private String  sMedida       = "";
        private String  sUnidad       = "";
        private double  dDatoDia      = 0;
        private double  dDatoMes      = 0;
        private double  dDatoAno      = 0;
        private String  sCodMedDay    = "";
        private String  sCodMedMonth  = "";
        private String  sCodMedYear   = "";
        
        private void setMedida(String dValor)           {      sMedida         = dValor;           }
        private void setUnidad(String dValor)           {      sUnidad         = dValor;           }
        private void setDatoDia(double dValor)          {      dDatoDia        = dValor;           }
        private void setDatoMes(double dValor)          {      dDatoMes        = dValor;           }
        private void setDatoAno(double dValor)          {      dDatoAno        = dValor;           }
        private void setCodMedDay(String sValor)        {      sCodMedDay      = sValor;           }
        private void setCodMedMonth(String sValor)      {      sCodMedMonth    = sValor;           }
        private void setCodMedYear(String sValor)       {      sCodMedYear     = sValor;           }
        
                
        public String getMedida()           {     return    sMedida;         }
        public String getUnidad()           {     return    sUnidad;         }
        public double getDatoDia()          {     return    dDatoDia;        }
        public double getDatoMes()          {     return    dDatoMes;        }
        public double getDatoAno()          {     return    dDatoAno;        }
        public String getCodMedDay()        {     return    sCodMedDay;      }
        public String getCodMedMonth()      {     return    sCodMedMonth;    }
        public String getCodMedYear()       {     return    sCodMedYear;     }
    }//Fin clase CenOpePaDiCCDatosVaporAgua
     

	
	/***********************************************************************************
	* public toString()
	* Mostrar las propiedades del objeto
	/***********************************************************************************/
	@Override
	public String toString() 
    {
        String sString = "";
		sString = ObjectAnalyzer.toString(this, false, true);
		return sString;
    }//toString
    
    
    
    /**************************************************************************************
     * Metodo obtenerDatosVaporAgua
     * 
     * Descricion Obtiene los datos relacionados con el vapor y con el agua caliente
     * de un grupo que se reciben como parámetros
     * 
     * @parm
     * 
     * @throws InvalidResult
     * @throws InvalidRequest
     * @throws InvalidValueFormatException
     * @throws MissingMandatoryFieldException
     * @throws SQLException
     * @throws BusinessRuleException
     * @throws GcqsQuerySystemException
     * @throws GcgcCorruptedRegisterException 
     * 
     * @return
     *************************************************************************************/
      
    public Vector obtenerDatosVaporAgua(
                                        Request             rq,
						                Connection          conn, 
						                ResourceBundle	    errorBundle,
                                        boolean             bIsGN,
                                        boolean             bIsArrubal)
                                        throws
						                InvalidResult,
						                InvalidRequest,
						                InvalidValueFormatException, 
						                MissingMandatoryFieldException,
						                SQLException,
                                        BusinessRuleException,
                                        GcqsQuerySystemException,
                                        GcgcCorruptedRegisterException
 
    {
        //Variables
        List    								refDatos            = new Vector( _TAM_INICIAL);
        // Flow: validate the request, find the daily period code, collect measure codes and read
        // requests, read all values in one call, index them by code, then build one record per
        // row.
        String                                  sCodCentral         = "";
	      Timestamp				            tsFecHorRef 		= null;
        String                                  sCodPeriod          = "";
        Hashtable                               htCodMed            = new Hashtable( _TAM_INICIAL );
        //Indican cuantos periodos tiene que ir hacia atras
        long                                    lIntervalos         = 1;
		//Variable para guardar con todas las medidas que se quieren obtener
        List 								    lstMeasuresRequest 	= new ArrayList( _TAM_INICIAL );
        List                                    alMedidas           = new ArrayList( _TAM_INICIAL );
        Hashtable                               htValMed            = new Hashtable( _TAM_INICIAL);

        CenOpeRqHeaderData 	header		= new CenOpeRqHeaderData(rq, conn, errorBundle, Log.getInstance());
        // This second header for the readings helper gets the same connection, user, language,
        // profile and country as header, so both reads use one connection.
        CenRqHeaderData             bdiHeader           = new CenRqHeaderData();
        //Se añade al header el conn el user y el language
		bdiHeader.setConn( header.getConn() );
		bdiHeader.setUser( header.getUser() );
		bdiHeader.setLanguage( header.getLanguage() );
    	bdiHeader.setProfile( header.getProfile() );
    	bdiHeader.setCountry( header.getCountry() );
		
        //---------------------------------------------------------------
		// VALIDACION DE LA REQUEST
		//---------------------------------------------------------------
        CenOpePaDiCCRequestDOMImpl  paDiGeneralRq       = (CenOpePaDiCCRequestDOMImpl)rq;
        
        //Valida los campos obligatorios
        paDiGeneralRq.validateMandatoryFields();
       
        //---------------------------------------------------------------
		// NEGOCIO DESDE AQUI
		//---------------------------------------------------------------
		
		//Obtener los parametros de entrada 
	    sCodCentral = paDiGeneralRq.getCodCentral();
		// The Timestamp keeps the same millisecond instant as the request date. Fields are read
		// only after validateMandatoryFields has run.
		tsFecHorRef = new Timestamp(paDiGeneralRq.getFecha().getTime());

		Log.getInstance().trace("Valores que le llegan desde el cliente:");
     	Log.getInstance().trace("\tInstalacion: " + sCodCentral);
     	Log.getInstance().trace("\tFecha: " + tsFecHorRef);
     	
        //Obtiene el cod. de la periodicidad
        sCodPeriod = obtenerPeriodicidad(header);

        Log.getInstance().trace("Cod. periodicidad: " + sCodPeriod);
        
        //Obtiene los codigos de las medidas a leer
        Log.getInstance().trace("Obtiene los codigos de las medidas");
        // The installation code is passed both as central and as group code. lIntervalos is 1, so
        // each measure request asks for one period from the reference date.
        obtenerCodParamMedidas(  header, 
                                 sCodCentral,
                                 sCodCentral,
                                 sCodPeriod,
                                 tsFecHorRef,
                                 htCodMed,
                                 lIntervalos,
                                 lstMeasuresRequest);
                                 
        //Obtiene todos los valores de las medidas
        Log.getInstance().trace("Obtiene los valores de las medidas");
        Log.getInstance().trace("CenOpePaDiCCVaportAgua - " + bdiHeader.getUser());
        // The cast holds because lstMeasuresRequest was created as an ArrayList.
        alMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader, (ArrayList)lstMeasuresRequest);
        
        //Crea una hashtable con pares <clave,valor> con los datos obtenidos
        crearHashTableMedidasObtenidas(alMedidas,htValMed);
        
        //Trata las medidas obtenidas
        Log.getInstance().trace("Trata las medidas obtenidas");
		tratarMedidasObtenidas( htCodMed,
                                htValMed,
                                refDatos,
                                bIsGN,
                                bIsArrubal);
        
        // The cast holds because refDatos was created as a Vector and only ever appended to.
        return (Vector)refDatos;
    }//Fin obtenerDatosVaporAgua
    
    
    
    
    
     /*****************************************************************************************
     *   Método getVaporAgua
     * 
     * Descripcion
     *   Mediante llamada servlet obtiene los valores relacionados con el vapor y agua caliente
     * 
     * @parm 
     * @throws InvalidResult
	 * @throws InvalidRequest
	 * @throws InvalidValueFormatException
	 * @throws MissingMandatoryFieldException
	 * @throws SQLException
     * @throws BusinessRuleException 
     * @throws GcqsQuerySystemException 
     * @throws GcgcCorruptedRegisterException 
     * 
     * @return
     *****************************************************************************************/
     
    public ResultDOMImpl getVaporAgua(  Request 			rq, 
											                Connection          conn, 
											                ResourceBundle	    errorBundle)
                                            throws
											                InvalidResult,
											                InvalidRequest,
											                InvalidValueFormatException, 
											                MissingMandatoryFieldException,
											                SQLException,
                                                            BusinessRuleException,
                                                            GcqsQuerySystemException,
                                                            GcgcCorruptedRegisterException
    {
		// Every checked failure below is logged and turned into a BusinessRuleException with code
		// -100 and a message from errorBundle. GcgcCorruptedRegisterException is not caught and
		// passes through without being logged here.
		ResultDOMImpl	    	        rs 			        = new ResultDOMImpl();
		rs.setUser( rq.getUser() );
        try
        {
            // Both flags are passed as false, so this entry point returns at most the vapor row
            // and the combined water row, never discharges or per-group rows.
            List     refDatos               = new Vector( _TAM_INICIAL);
            
            //Obtiene los datos relacionados con el vapor y agua caliente
            refDatos = obtenerDatosVaporAgua(rq,conn,errorBundle,false,false);
    
            //Obtiene el resultado del servlet
            rs=obtenerXMLResultado(refDatos,rq.getUser());      
    		
    		
    		return rs;
        }//Fin try
                
                       
		catch ( InvalidResult e )
        {
            showException(e);
            // The message for InvalidXMLFormat receives a single argument, the Integer 1.
            Object       errores[] = { new Integer( 1 )};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString( _ERROR_FORMATO_XML, errores ), -100);                
        }
        catch( InvalidRequest e )
        {
            showException(e);
            // Invalid requests and invalid value formats both map to the same message key.
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString( "InvalidRequestXMLFormat"), -100);
        }
        catch ( SQLException e )
        {
            showException(e);
            // The database message receives the exception text as its only argument, so the SQL
            // error reaches the caller in the message.
            Object       errores[] = { e.toString() };
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString(_ERROR_BBDD, errores), -100);
        }
        catch( InvalidValueFormatException e )
        {
            showException(e);
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString( "InvalidRequestXMLFormat" ), -100);
        }
        catch( MissingMandatoryFieldException e )
        {
            showException(e);
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString( "MissingMandatoryFieldInRequestXML" ), -100);
        }
		catch (GcqsQuerySystemException e)
		{
            // Query system failures share the database message key and also pass the exception
            // text as the argument.
            Object       errores[] = { e.toString() };
            showException(e);
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString(_ERROR_BBDD, errores), -100);
		}
		catch (BusinessRuleException e)
		{
			// A BusinessRuleException is logged and rethrown unchanged, keeping its own message
			// and code.
			showException(e);
			throw e;
		}
      	
        
    }//Fin getVaporAgua
    
    
    /*************************************************************************************
     * Metodo obtenerXMLResultado
     * 
     * Descricion Construye el resultado XML a partir de los datos obtenidos
     * 
     * @parm Vector vDatos, User user
   
     * @throws InvalidResult
     * 
     * @return ResultDOMImpl
     *************************************************************************************/
    private ResultDOMImpl obtenerXMLResultado(List vDatos, User user) throws InvalidResult
    {
        // Builds one Reg per record, in list order, copying all eight fields.
        int                                         iSizeDatos          = 0;
        CenOpePaDiCCVaporAguaResultDOMImpl          rs                  = null;
        rs = new CenOpePaDiCCVaporAguaResultDOMImpl();   //Se crea una instancia
        
        ICenOpePaDiCCVaporAguaResult.RegList        lista               = new ICenOpePaDiCCVaporAguaResult.RegList();
        ICenOpePaDiCCVaporAguaResult.RegList.Reg    registro            = null;
        CenOpePaDiCCDatosVaporAgua                  refDatos            = null;
        
        rs.setUser(user);
               
        iSizeDatos = vDatos.size();
        
        // With an empty list no RegList is set, and the result carries only the user.
        if(iSizeDatos > 0)
        {
            for(int i=0; i<iSizeDatos ;i++)
            {
                // Every element must be a CenOpePaDiCCDatosVaporAgua, as the guardar methods add,
                // or the cast throws ClassCastException.
                refDatos = (CenOpePaDiCCDatosVaporAgua) vDatos.get(i);
                
                registro = new ICenOpePaDiCCVaporAguaResult.RegList.Reg();
                
                registro.setMedida(refDatos.getMedida());
                registro.setUnidad(refDatos.getUnidad());
                registro.setDia(refDatos.getDatoDia());
                registro.setMes(refDatos.getDatoMes());
                registro.setAno(refDatos.getDatoAno());
                registro.setCodMedDia(refDatos.getCodMedDay());
                registro.setCodMedMes(refDatos.getCodMedMonth());
                registro.setCodMedAnio(refDatos.getCodMedYear());
                
                lista.addReg(registro);
            }//Fin for
            
            // The list is set once, after all rows have been added.
            rs.setRegList(lista);
        }//Fin if
        
        return rs;
    }//Fin obtenerXMLResultado
    
    
    /*************************************************************************************
     * Metodo privado preparaMedidasALeer
     * 
     * Descricion Prepara los datos para leer las medidas correspondientes al vapor
     * y al agua caliente de un grupo que se da por parametro 
     * 
     * @parm  CenBdiMeasureReadingsRequestData data, long lCodMed, 
        Timestamp tsFecHorRef, long lIntervalos, List lstMeasuresRequest
     * 
     * @return
     *************************************************************************************/
    private static void preparaMedidasALeer(    
                                                CenBdiMeasureReadingsRequestData	data, 
                                                long								lCodMed, 
												Timestamp			                tsFecHorRef, 
												long								lIntervalos, 
												List 								lstMeasuresRequest									
										   )
    {
        // initAll runs before the setters, so each request starts with no values left over.
        data.initAll();
		data.setMeasureCode( lCodMed );
		data.setIniDate( tsFecHorRef );
		data.setNumPeriod( lIntervalos );
	        
		// Requests are appended in the order of the codes from findCodParamMedidas.
		lstMeasuresRequest.add( data );
    }//Fin preparaMedidasALeer
    

    /*************************************************************************************
     * Metodo privado obtenerPeriodicidad
     * 
     * Descricion  Obtiene la periodicidad diaria
     * 
     * @parm CenOpeRqHeaderData header
     * 
     * @throws SQLException
     * @throws BusinessRuleException
     * 
     * @return sCodPeriodo 
     *************************************************************************************/
    private static  String obtenerPeriodicidad( CenOpeRqHeaderData header ) throws SQLException, BusinessRuleException
    {
        // Reads the code for daily periodicity from the parameter table.
        String        sCodPeriodo         = "";
        CenbdtRefCodParam	refCodParam       = new CenbdtRefCodParam();
        
        //Obtencion del codigo correspondiente a la periodicidad diaria
		refCodParam = CenbdtRefCodParam.read( header.getConn(), CenOpePaDiCCHelper._lCodPerDaily );
        sCodPeriodo = refCodParam.getCodigo();
         
		// A missing code aborts the whole query with BusinessRuleException -100 instead of reading
		// measures with no period.
		if ( sCodPeriodo == null )
 			throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString( "CodPeriodoNotFound" ), -100);
        
        return sCodPeriodo;
    }//Fin obtenerPeriodicidad

    
    
    
    /*************************************************************************************
     * Metodo estatico crearHashTableMedidasObtenidas
     * 
     * Descricion  Guarda en htValMed el valor de cada medida por su codigo
     * 
     * @parm List alMedidas, Hashtable htValMed
     * 
     * @throws  InvalidResult
     * @throws  BusinessRuleException
     *************************************************************************************/
    
    private static void crearHashTableMedidasObtenidas(List alMedidas, Hashtable htValMed) throws  InvalidResult,BusinessRuleException
    {
        // Builds htValMed with a Long measure code as key and a Double reading as value. An empty
        // alMedidas leaves htValMed unchanged.
        int                                     intSize = 0;
        long                                    lCodMed = 0;
        Double                                  dValMed = null;
        CenBdiMeasureReadingsValuesData         values  = null;
        
        //Nº de mediciones obtenidas
        intSize = alMedidas.size();
        Log.getInstance().trace("Mediciones obtenidas: " + intSize);
        
        //Recorre las mediciones
        for( int i=0 ; i<intSize ; i++)
        {
            // Every element must be a CenBdiMeasureReadingsValuesData, or the cast throws
            // ClassCastException.
            values = (CenBdiMeasureReadingsValuesData)alMedidas.get(i);
            //Codigo de la medida 
            lCodMed = values.getMeasureCode();
            //Valor de la medida             
            if (values.getValue() != 0.0)
                dValMed = new Double (values.getValue());                     
            else
                dValMed = new Double (0.0);                
                    
            Log.getInstance().trace(lCodMed + " -> Valor: " + dValMed);                                                                               
            // Both branches store the same number, except that a reading of -0.0 compares equal to
            // 0.0 and is stored as +0.0. If one measure code appears twice in alMedidas, put keeps
            // the last reading.
            htValMed.put( new Long( lCodMed ) , dValMed );
        }        
    }//Fin crearHashTableMedidasObtenidas
    
    
    /*************************************************************************************
     * Metodo privado tratarMedidasObtenidas
     * 
     * Descricion Obtiene los datos relacionados con el vapor y con el agua caliente
     * 
     * @parm  Hashtable htCodMed, Hashtable htValMed, List refDatos
     * 
     * @throws InvalidResult
     * @throws BusinessRuleException
     * @throws GcgcCorruptedRegisterException 
     * @throws SQLException
     * @throws GcqsQuerySystemException
     * 
     * @return
     *************************************************************************************/
    private void tratarMedidasObtenidas( Hashtable htCodMed, 
                                                                 Hashtable htValMed,
                                                                 List      refDatos,
                                                                 boolean   bIsGN,
                                                                 boolean   bIsArrubal)
                                                                                      
                                                                                     throws SQLException, 
                                                                                            InvalidResult,
                                                                                            BusinessRuleException,
                                                                                            GcgcCorruptedRegisterException,
                                                                                            GcqsQuerySystemException 

    {        
        // The vapor row, if any, is always first. The order of the guardar calls is the order of
        // the rows in the result.
        guardarVapor(  htCodMed,
                       htValMed,
                       refDatos);                                    
    
    // Arrubal rows are added in a fixed order: water G1, water G2, discharges G1, discharges G2.
    // bIsGN is not consulted in this branch.
    if(bIsArrubal)//Si es una CC de arrubal, tiene dos grupos de agua, por lo que hay que leerlos por separado
    {
          guardarAguaG1(   htCodMed,
                           htValMed,
                           refDatos);
                           
          guardarAguaG2(   htCodMed,
                           htValMed,
                           refDatos);
                           
          guardarVertidosG1(   htCodMed,
                               htValMed,
                               refDatos);
          
          guardarVertidosG2(   htCodMed,
                               htValMed,
                               refDatos);
    }else{
          guardarAgua(   htCodMed,
                         htValMed,
                         refDatos);
            
          // Outside Arrubal, discharges are added only for GN plants. The combined water row is
          // always added.
          if (bIsGN)
          {
              guardarVertidos(   htCodMed,
                                 htValMed,
                                 refDatos);
          }
    }

        
    }//Fin tratarMedidasObtenidas

    
    
    
    /*************************************************************************************
     * Metodo privado guardarVapor
     * 
     * Descricion Guarda los datos de vapor exportado del dia, mes y año
     * 
     * @parm  Hashtable htCodMed, Hashtable htValMed, List vDatos
     * 
     * @throws InvalidResult
     * 
     * @return
     *************************************************************************************/
    private void guardarVapor(  Hashtable htCodMed, 
                                Hashtable htValMed,
                                List      vDatos)
                                                  throws InvalidResult 
    {                
        //Variables
        List 	                    vMedidas    	        = new Vector( _TAM_INICIAL);//Vector con los datos de una medida 
        // One record per call; the day, month and year blocks fill the same record. Each block
        // runs only if its key is present in htCodMed.
        Long 		                lCodMedida              = new Long(0);
        String                      sTitulo                 = "";
        String                      sUnidad                 = "";
        String                      sDesMed                 = "";
        double 		                dValorMed               = 0;
        CenOpePaDiCCDatosVaporAgua  refDatos                = new CenOpePaDiCCDatosVaporAgua();

        
        // Each entry in htCodMed is a Vector holding the code (Long) at 0, the title at 1 and the
        // unit at 2. Any other layout throws ClassCastException or ArrayIndexOutOfBoundsException.
        sDesMed = _VAPEXPDIA;
        //Si existe VAPEXPDIA en CenOpePaDiCCMedidas.xml, entonces...
        if ( htCodMed.containsKey( _VAPEXPDIA ))
        {
            //Se obtiene la informacion del vapor del dia anterior del grupo
            //Obtenemos el vector correspondiente a esta medida a partir de la clave, descricion de la medida
            vMedidas = (Vector)htCodMed.get( sDesMed );
            //Obtiene el codigo de la medida de la posicion 0.
            lCodMedida = (Long) vMedidas.get( 0 );
            //Obtiene el titulo
            sTitulo = (String) vMedidas.get( 1 );
            //Obtiene la unidad
            sUnidad = (String) vMedidas.get( 2 );
            
            // The key is the Long read from htCodMed. It matches because
            // crearHashTableMedidasObtenidas also stores Long keys; an Integer with the same
            // number would never match. With no reading for this code, the day value stays 0.
            if ( htValMed.containsKey( lCodMedida ) )
            {
                //Obtiene los datos de la medida
                dValorMed = ((Double)htValMed.get(lCodMedida)).doubleValue();
            }
            
            //Se guardan los datos obtenidos
            refDatos.setMedida(sTitulo);
            // Title and unit are overwritten by each block whose key is present. The row therefore
            // shows the title and unit of the last present block: year over month over day.
            refDatos.setUnidad(sUnidad);
            refDatos.setDatoDia( dValorMed );
            // Every vapor code column is set to "0", so the result never carries the vapor measure
            // codes themselves.
            refDatos.setCodMedDay("0");                     
        }
        
        sDesMed = _VAPEXPMES;
        dValorMed = 0;
        //Si existe VAPEXPMES en CenOpePaDiCCMedidas.xml, entonces...
        if ( htCodMed.containsKey( _VAPEXPMES ))
        {
            //Se obtiene la informacion del vapor del mes del grupo
            //Obtenemos el vector correspondiente a esta medida a partir de la clave, descricion de la medida
            vMedidas = (Vector)htCodMed.get( sDesMed );
            //Obtiene el codigo de la medida de la posicion 0.
            lCodMedida = (Long) vMedidas.get( 0 );
            //Obtiene el titulo
            sTitulo = (String) vMedidas.get( 1 );
            //Obtiene la unidad
            sUnidad = (String) vMedidas.get( 2 );
            
            if ( htValMed.containsKey( lCodMedida ) )
            {
                //Obtiene los datos de la medida
                dValorMed = ((Double)htValMed.get(lCodMedida)).doubleValue();
            }
            
            //Se guardan los datos obtenidos
            refDatos.setMedida(sTitulo);
            refDatos.setUnidad(sUnidad);
            refDatos.setDatoMes( dValorMed );
            refDatos.setCodMedMonth("0");                     
        }
        
        sDesMed = _VAPEXPANIO;
        dValorMed = 0;
        //Si existe VAPEXPANIO en CenOpePaDiCCMedidas.xml, entonces...
        if ( htCodMed.containsKey( _VAPEXPANIO ))
        {
            //Se obtiene la informacion del vapor del año del grupo
            //Obtenemos el vector correspondiente a esta medida a partir de la clave, descricion de la medida
            vMedidas = (Vector)htCodMed.get( sDesMed );
            //Obtiene el codigo de la medida de la posicion 0.
            lCodMedida = (Long) vMedidas.get( 0 );
            //Obtiene el titulo
            sTitulo = (String) vMedidas.get( 1 );
            //Obtiene la unidad
            sUnidad = (String) vMedidas.get( 2 );
            
            if ( htValMed.containsKey( lCodMedida ) )
            {
                //Obtiene los datos de la medida
                dValorMed = ((Double)htValMed.get(lCodMedida)).doubleValue();
            }
            
            //Se guardan los datos obtenidos
            refDatos.setMedida(sTitulo);
            refDatos.setUnidad(sUnidad);
            refDatos.setDatoAno( dValorMed );
            refDatos.setCodMedYear("0");                     
        }
        
        // The vapor row is added only when the day key exists. With only month or year vapor keys
        // configured, those blocks fill the record but no vapor row is returned.
        sDesMed = _VAPEXPDIA;
        //Si existe VAPEXPDIA en CenOpePaDiCCMedidas.xml, entonces...
        if ( htCodMed.containsKey( _VAPEXPDIA ))
        {
            vDatos.add(refDatos);
        }
        
    }//Fin guardarVapor
    
    
     /*************************************************************************************
     * Metodo privado guardarAgua
     * 
     * Descricion Guarda los datos de agua desmineralizada del dia, mes y año
     * 
     * @parm  Hashtable htCodMed, Hashtable htValMed, List vDatos
     * 
     * @throws InvalidResult
     * 
     * @return
     *************************************************************************************/
    private void guardarAgua(   Hashtable htCodMed, 
                                Hashtable htValMed,
                                List      vDatos)
                                                  throws InvalidResult 
    {
        //Variables
        List 	                    vMedidas    	            = new Vector( _TAM_INICIAL);//Vector con los datos de una medida 
        // One record for combined water; each period block runs only if its key is in htCodMed.
        Long 		                lCodMedida              = new Long(0);
        String                      sTitulo                 = "";
        String                      sUnidad                 = "";
        String                      sDesMed                 = "";
        double 		                dValorMed               = 0;
        CenOpePaDiCCDatosVaporAgua  refDatos                = new CenOpePaDiCCDatosVaporAgua();

        
        sDesMed = _AGUADESMDIA;
        //Si existe AGUADESMDIA en CenOpePaDiCCMedidas.xml, entonces...
        if ( htCodMed.containsKey( _AGUADESMDIA ))
        {
            //Se obtiene la informacion del agua del dia anterior del grupo
            //Obtenemos el vector correspondiente a esta medida a partir de la clave, descricion de la medida
            vMedidas = (Vector)htCodMed.get( sDesMed );
            //Obtiene el codigo de la medida de la posicion 0.
            lCodMedida = (Long) vMedidas.get( 0 );
            //Obtiene el titulo
            sTitulo = (String) vMedidas.get( 1 );
            //Obtiene la unidad
            sUnidad = (String) vMedidas.get( 2 );
            
            if ( htValMed.containsKey( lCodMedida ) )
            {
                //Obtiene los datos de la medida
                dValorMed = ((Double)htValMed.get(lCodMedida)).doubleValue();
            }
            
            //Se guardan los datos obtenidos
            refDatos.setMedida(sTitulo);
            refDatos.setUnidad(sUnidad);
            refDatos.setDatoDia( dValorMed );
            // Only the day column carries the real measure code, as decimal text; a code of 4711
            // gives "4711". The month and year columns get "0".
            refDatos.setCodMedDay(String.valueOf(lCodMedida));                     
        }
        
        sDesMed = _AGUADESMMES;
        dValorMed = 0;
        //Si existe AGUADESMMES en CenOpePaDiCCMedidas.xml, entonces...
        if ( htCodMed.containsKey( _AGUADESMMES ))
        {
            //Se obtiene la informacion del agua del mes del grupo
            //Obtenemos el vector correspondiente a esta medida a partir de la clave, descricion de la medida
            vMedidas = (Vector)htCodMed.get( sDesMed );
            //Obtiene el codigo de la medida de la posicion 0.
            lCodMedida = (Long) vMedidas.get( 0 );
            //Obtiene el titulo
            sTitulo = (String) vMedidas.get( 1 );
            //Obtiene la unidad
            sUnidad = (String) vMedidas.get( 2 );
            
            if ( htValMed.containsKey( lCodMedida ) )
            {
                //Obtiene los datos de la medida
                dValorMed = ((Double)htValMed.get(lCodMedida)).doubleValue();
            }
            
            //Se guardan los datos obtenidos
            refDatos.setMedida(sTitulo);
            refDatos.setUnidad(sUnidad);
            refDatos.setDatoMes( dValorMed );
            refDatos.setCodMedMonth("0");                     
        }
        
        sDesMed = _AGUADESMANIO;
        dValorMed = 0;
        //Si existe AGUADESMANIO en CenOpePaDiCCMedidas.xml, entonces...
        if ( htCodMed.containsKey( _AGUADESMANIO ))
        {
            //Se obtiene la informacion del agua del año del grupo
            //Obtenemos el vector correspondiente a esta medida a partir de la clave, descricion de la medida
            vMedidas = (Vector)htCodMed.get( sDesMed );
            //Obtiene el codigo de la medida de la posicion 0.
            lCodMedida = (Long) vMedidas.get( 0 );
            //Obtiene el titulo
            sTitulo = (String) vMedidas.get( 1 );
            //Obtiene la unidad
            sUnidad = (String) vMedidas.get( 2 );
            
            if ( htValMed.containsKey( lCodMedida ) )
            {
                //Obtiene los datos de la medida
                dValorMed = ((Double)htValMed.get(lCodMedida)).doubleValue();
            }
            
            //Se guardan los datos obtenidos
            refDatos.setMedida(sTitulo);
            refDatos.setUnidad(sUnidad);
            refDatos.setDatoAno( dValorMed );
            refDatos.setCodMedYear("0");                     
        }
        
        // This row is added unconditionally. If none of the three water keys is configured, the
        // result still gets a row with empty title and unit, zero values and empty codes.
        vDatos.add(refDatos);
        
    }//Fin guardarAgua
    
    
    /*************************************************************************************
     * Metodo privado guardarAguaG1
     * 
     * Descricion Guarda los datos de agua desmineralizada del grupo 1
     * 
     * @parm  Hashtable htCodMed, Hashtable htValMed, List vDatos
     * 
     * @throws InvalidResult
     * 
     * @return
     *************************************************************************************/
    private void guardarAguaG1(  Hashtable htCodMed, 
                                 Hashtable htValMed,
                                 List      vDatos)
                                                   throws InvalidResult 
    {              
        //Variables
        List                 vMedidas                = new Vector( _TAM_INICIAL);//Vector con los datos de una medida 
        // One record for group 1 water, filled from the G1 keys only.
        Long                 lCodMedida              = new Long(0);
        String               sTitulo                 = "";
        String               sUnidad                 = "";
        String               sDesMed                 = "";
        double               dValorMed               = 0;
        CenOpePaDiCCDatosVaporAgua  refDatos         = new CenOpePaDiCCDatosVaporAgua();

        
        sDesMed = _AGUADESMG1DIA;
        //Si existe AGUADESMG1DIA en CenOpePaDiCCMedidas.xml, entonces...
        if ( htCodMed.containsKey( _AGUADESMG1DIA ))
        {
            //Se obtiene la informacion del agua del dia anterior del grupo
            //Obtenemos el vector correspondiente a esta medida a partir de la clave, descricion de la medida
            vMedidas = (Vector)htCodMed.get( sDesMed );
            //Obtiene el codigo de la medida de la posicion 0.
            lCodMedida = (Long) vMedidas.get( 0 );
            //Obtiene el titulo
            sTitulo = (String) vMedidas.get( 1 );
            //Obtiene la unidad
            sUnidad = (String) vMedidas.get( 2 );
            
            if ( htValMed.containsKey( lCodMedida ) )
            {
                //Obtiene los datos de la medida
                dValorMed = ((Double)htValMed.get(lCodMedida)).doubleValue();
            }
            
            //Se guardan los datos obtenidos
            refDatos.setMedida(sTitulo);
            refDatos.setUnidad(sUnidad);
            refDatos.setDatoDia( dValorMed );
            // As in guardarAgua, only the day column of this group carries the measure code,
            // written as decimal text; the other periods get "0".
            refDatos.setCodMedDay(String.valueOf(lCodMedida));                     
        }
        
        sDesMed = _AGUADESMG1MES;
        dValorMed = 0;
        //Si existe AGUADESMG1MES en CenOpePaDiCCMedidas.xml, entonces...
        if ( htCodMed.containsKey( _AGUADESMG1MES ))
        {
            //Se obtiene la informacion del agua del mes del grupo
            //Obtenemos el vector correspondiente a esta medida a partir de la clave, descricion de la medida
            vMedidas = (Vector)htCodMed.get( sDesMed );
            //Obtiene el codigo de la medida de la posicion 0.
            lCodMedida = (Long) vMedidas.get( 0 );
            //Obtiene el titulo
            sTitulo = (String) vMedidas.get( 1 );
            //Obtiene la unidad
            sUnidad = (String) vMedidas.get( 2 );
            
            if ( htValMed.containsKey( lCodMedida ) )
            {
                //Obtiene los datos de la medida
                dValorMed = ((Double)htValMed.get(lCodMedida)).doubleValue();
            }
            
            //Se guardan los datos obtenidos
            refDatos.setMedida(sTitulo);
            refDatos.setUnidad(sUnidad);
            refDatos.setDatoMes( dValorMed );
            refDatos.setCodMedMonth("0");                     
        }
        
        sDesMed = _AGUADESMG1ANIO;
        dValorMed = 0;
        //Si existe AGUADESMG1ANIO en CenOpePaDiCCMedidas.xml, entonces...
        if ( htCodMed.containsKey( _AGUADESMG1ANIO ))
        {
            //Se obtiene la informacion del agua del año del grupo
            //Obtenemos el vector correspondiente a esta medida a partir de la clave, descricion de la medida
            vMedidas = (Vector)htCodMed.get( sDesMed );
            //Obtiene el codigo de la medida de la posicion 0.
            lCodMedida = (Long) vMedidas.get( 0 );
            //Obtiene el titulo
            sTitulo = (String) vMedidas.get( 1 );
            //Obtiene la unidad
            sUnidad = (String) vMedidas.get( 2 );
            
            if ( htValMed.containsKey( lCodMedida ) )
            {
                //Obtiene los datos de la medida
                dValorMed = ((Double)htValMed.get(lCodMedida)).doubleValue();
            }
            
            //Se guardan los datos obtenidos
            refDatos.setMedida(sTitulo);
            refDatos.setUnidad(sUnidad);
            refDatos.setDatoAno( dValorMed );
            refDatos.setCodMedYear("0");                     
        }
        
        // The group 1 water row is added only when its year key exists. If only the day or month
        // keys are configured, the filled record is dropped, unlike guardarAgua, which always adds
        // its row.
        if ( htCodMed.containsKey( _AGUADESMG1ANIO ))
        {
            vDatos.add(refDatos);
        }
                
    }//Fin guardarAguaG1
    
    
     /*************************************************************************************
     * Metodo privado guardarAguaG2
     * 
     * Descricion Guarda los datos de agua desmineralizada del grupo 2
     * 
     * @parm  Hashtable htCodMed, Hashtable htValMed, List vDatos
     * 
     * @throws InvalidResult
     * 
     * @return
     *************************************************************************************/
    private void guardarAguaG2( Hashtable htCodMed, 
                                Hashtable htValMed,
                                List      vDatos)
                                                  throws InvalidResult 
    {
        //Variables
        List 	                    vMedidas    	            = new Vector( _TAM_INICIAL);//Vector con los datos de una medida 
        // One record for group 2 water, filled from the G2 keys only.
        Long 		                lCodMedida              = new Long(0);
        String                      sTitulo                 = "";
        String                      sUnidad                 = "";
        String                      sDesMed                 = "";
        double 		                dValorMed               = 0;
        CenOpePaDiCCDatosVaporAgua  refDatos                = new CenOpePaDiCCDatosVaporAgua();

        
        sDesMed = _AGUADESMG2DIA;
        //Si existe AGUADESMG2DIA en CenOpePaDiCCMedidas.xml, entonces...
        if ( htCodMed.containsKey( _AGUADESMG2DIA ))
        {
            //Se obtiene la informacion del agua del dia anterior del grupo
            //Obtenemos el vector correspondiente a esta medida a partir de la clave, descricion de la medida
            vMedidas = (Vector)htCodMed.get( sDesMed );
            //Obtiene el codigo de la medida de la posicion 0.
            lCodMedida = (Long) vMedidas.get( 0 );
            //Obtiene el titulo
            sTitulo = (String) vMedidas.get( 1 );
            //Obtiene la unidad
            sUnidad = (String) vMedidas.get( 2 );
            
            if ( htValMed.containsKey( lCodMedida ) )
            {
                //Obtiene los datos de la medida
                dValorMed = ((Double)htValMed.get(lCodMedida)).doubleValue();
            }
            
            //Se guardan los datos obtenidos
            refDatos.setMedida(sTitulo);
            refDatos.setUnidad(sUnidad);
            refDatos.setDatoDia( dValorMed );
            refDatos.setCodMedDay(String.valueOf(lCodMedida));                     
        }
        
        sDesMed = _AGUADESMG2MES;
        dValorMed = 0;
        //Si existe AGUADESMG2MES en CenOpePaDiCCMedidas.xml, entonces...
        if ( htCodMed.containsKey( _AGUADESMG2MES ))
        {
            //Se obtiene la informacion del agua del mes del grupo
            //Obtenemos el vector correspondiente a esta medida a partir de la clave, descricion de la medida
            vMedidas = (Vector)htCodMed.get( sDesMed );
            //Obtiene el codigo de la medida de la posicion 0.
            lCodMedida = (Long) vMedidas.get( 0 );
            //Obtiene el titulo
            sTitulo = (String) vMedidas.get( 1 );
            //Obtiene la unidad
            sUnidad = (String) vMedidas.get( 2 );
            
            if ( htValMed.containsKey( lCodMedida ) )
            {
                //Obtiene los datos de la medida
                dValorMed = ((Double)htValMed.get(lCodMedida)).doubleValue();
            }
            
            //Se guardan los datos obtenidos
            refDatos.setMedida(sTitulo);
            refDatos.setUnidad(sUnidad);
            refDatos.setDatoMes( dValorMed );
            refDatos.setCodMedMonth("0");                     
        }
        
        sDesMed = _AGUADESMG2ANIO;
        dValorMed = 0;
        //Si existe AGUADESMG2ANIO en CenOpePaDiCCMedidas.xml, entonces...
        if ( htCodMed.containsKey( _AGUADESMG2ANIO ))
        {
            //Se obtiene la informacion del agua del año del grupo
            //Obtenemos el vector correspondiente a esta medida a partir de la clave, descricion de la medida
            vMedidas = (Vector)htCodMed.get( sDesMed );
            //Obtiene el codigo de la medida de la posicion 0.
            lCodMedida = (Long) vMedidas.get( 0 );
            //Obtiene el titulo
            sTitulo = (String) vMedidas.get( 1 );
            //Obtiene la unidad
            sUnidad = (String) vMedidas.get( 2 );
            
            if ( htValMed.containsKey( lCodMedida ) )
            {
                //Obtiene los datos de la medida
                dValorMed = ((Double)htValMed.get(lCodMedida)).doubleValue();
            }
            
            //Se guardan los datos obtenidos
            refDatos.setMedida(sTitulo);
            refDatos.setUnidad(sUnidad);
            refDatos.setDatoAno( dValorMed );
            refDatos.setCodMedYear("0");                     
        }
        
        // The group 2 water row is added only when its year key exists, so a day or month value on
        // its own never reaches the result.
        if ( htCodMed.containsKey( _AGUADESMG2ANIO ))
        {
            vDatos.add(refDatos);
        }
        
    }//Fin guardarAguaG2
    
    
     /*************************************************************************************
     * Metodo privado guardarVertidos
     * 
     * Descricion Guarda los datos de vertidos de agua del dia, mes y año
     * 
     * @parm  Hashtable htCodMed, Hashtable htValMed, List vDatos
     * 
     * @throws InvalidResult
     * 
     * @return
     *************************************************************************************/
    private void guardarVertidos(   Hashtable htCodMed, 
                                    Hashtable htValMed,
                                    List      vDatos)
                                                      throws InvalidResult 
    {
        //Variables
        List 	                    vMedidas    	            = new Vector( _TAM_INICIAL);//Vector con los datos de una medida 
        // One record for discharges; each period block runs only if its key is in htCodMed.
        Long 		                lCodMedida              = new Long(0);
        String                      sTitulo                 = "";
        String                      sUnidad                 = "";
        String                      sDesMed                 = "";
        double 		                dValorMed               = 0;
        CenOpePaDiCCDatosVaporAgua  refDatos                = new CenOpePaDiCCDatosVaporAgua();

        
        sDesMed = _VERTDIA;
        //Si existe VERTDIA en CenOpePaDiCCMedidas.xml, entonces...
        if ( htCodMed.containsKey( _VERTDIA ))
        {
            //Se obtiene la informacion de los vertidos del dia anterior del grupo
            //Obtenemos el vector correspondiente a esta medida a partir de la clave, descricion de la medida
            vMedidas = (Vector)htCodMed.get( sDesMed );
            //Obtiene el codigo de la medida de la posicion 0.
            lCodMedida = (Long) vMedidas.get( 0 );
            //Obtiene el titulo
            sTitulo = (String) vMedidas.get( 1 );
            //Obtiene la unidad
            sUnidad = (String) vMedidas.get( 2 );
            
            if ( htValMed.containsKey( lCodMedida ) )
            {
                //Obtiene los datos de la medida
                dValorMed = ((Double)htValMed.get(lCodMedida)).doubleValue();
            }
            
            //Se guardan los datos obtenidos
            refDatos.setMedida(sTitulo);
            refDatos.setUnidad(sUnidad);
            refDatos.setDatoDia( dValorMed );
            // Only the day discharge column carries the measure code; month and year carry "0".
            refDatos.setCodMedDay(String.valueOf(lCodMedida));
        }
        
        sDesMed = _VERTMES;
        dValorMed = 0;
        //Si existe VERTMES en CenOpePaDiCCMedidas.xml, entonces...
        if ( htCodMed.containsKey( _VERTMES ))
        {
            //Se obtiene la informacion de los vertidos del mes del grupo
            //Obtenemos el vector correspondiente a esta medida a partir de la clave, descricion de la medida
            vMedidas = (Vector)htCodMed.get( sDesMed );
            //Obtiene el codigo de la medida de la posicion 0.
            lCodMedida = (Long) vMedidas.get( 0 );
            //Obtiene el titulo
            sTitulo = (String) vMedidas.get( 1 );
            //Obtiene la unidad
            sUnidad = (String) vMedidas.get( 2 );
            
            if ( htValMed.containsKey( lCodMedida ) )
            {
                //Obtiene los datos de la medida
                dValorMed = ((Double)htValMed.get(lCodMedida)).doubleValue();
            }
            
            //Se guardan los datos obtenidos
            refDatos.setMedida(sTitulo);
            refDatos.setUnidad(sUnidad);
            refDatos.setDatoMes( dValorMed );
            refDatos.setCodMedMonth("0");                     
        }
        
        sDesMed = _VERTANIO;
        dValorMed = 0;
        //Si existe VERTANIO en CenOpePaDiCCMedidas.xml, entonces...
        if ( htCodMed.containsKey( _VERTANIO ))
        {
            //Se obtiene la informacion de los vertidos del año del grupo
            //Obtenemos el vector correspondiente a esta medida a partir de la clave, descricion de la medida
            vMedidas = (Vector)htCodMed.get( sDesMed );
            //Obtiene el codigo de la medida de la posicion 0.
            lCodMedida = (Long) vMedidas.get( 0 );
            //Obtiene el titulo
            sTitulo = (String) vMedidas.get( 1 );
            //Obtiene la unidad
            sUnidad = (String) vMedidas.get( 2 );
            
            if ( htValMed.containsKey( lCodMedida ) )
            {
                //Obtiene los datos de la medida
                dValorMed = ((Double)htValMed.get(lCodMedida)).doubleValue();
            }
            
            //Se guardan los datos obtenidos
            refDatos.setMedida(sTitulo);
            refDatos.setUnidad(sUnidad);
            refDatos.setDatoAno( dValorMed );
            refDatos.setCodMedYear("0");                     
        }
        
        // This row is added unconditionally, so a plant flagged as GN always gets a discharge row,
        // even one with empty title, zero values and empty codes when no discharge key is
        // configured.
        vDatos.add(refDatos);
        
    }//Fin guardarVertidos
    
    
    /*************************************************************************************
     * Metodo privado guardarVertidosG1
     * 
     * Descricion Guarda los datos de vertidos de agua del grupo 1
     * 
     * @parm  Hashtable htCodMed, Hashtable htValMed, List vDatos
     * 
     * @throws InvalidResult
     * 
     * @return
     *************************************************************************************/
    private void guardarVertidosG1( Hashtable htCodMed, 
                                    Hashtable htValMed,
                                    List      vDatos)
                                                      throws InvalidResult 
    {              
        //Variables
        List                 vMedidas                = new Vector( _TAM_INICIAL);//Vector con los datos de una medida 
        // One record for group 1 discharges, filled from the G1 keys only.
        Long                 lCodMedida              = new Long(0);
        String               sTitulo                 = "";
        String               sUnidad                 = "";
        String               sDesMed                 = "";
        double               dValorMed               = 0;
        CenOpePaDiCCDatosVaporAgua  refDatos         = new CenOpePaDiCCDatosVaporAgua();

        
        sDesMed = _VERTG1DIA;
        //Si existe VERTG1DIA en CenOpePaDiCCMedidas.xml, entonces...
        if ( htCodMed.containsKey( _VERTG1DIA ))
        {
            //Se obtiene la informacion de los vertidos del dia anterior del grupo
            //Obtenemos el vector correspondiente a esta medida a partir de la clave, descricion de la medida
            vMedidas = (Vector)htCodMed.get( sDesMed );
            //Obtiene el codigo de la medida de la posicion 0.
            lCodMedida = (Long) vMedidas.get( 0 );
            //Obtiene el titulo
            sTitulo = (String) vMedidas.get( 1 );
            //Obtiene la unidad
            sUnidad = (String) vMedidas.get( 2 );
            
            if ( htValMed.containsKey( lCodMedida ) )
            {
                //Obtiene los datos de la medida
                dValorMed = ((Double)htValMed.get(lCodMedida)).doubleValue();
            }
            
            //Se guardan los datos obtenidos
            refDatos.setMedida(sTitulo);
            refDatos.setUnidad(sUnidad);
            refDatos.setDatoDia( dValorMed );
            refDatos.setCodMedDay(String.valueOf(lCodMedida));
        }
        
        sDesMed = _VERTG1MES;
        dValorMed = 0;
        //Si existe VERTG1MES en CenOpePaDiCCMedidas.xml, entonces...
        if ( htCodMed.containsKey( _VERTG1MES ))
        {
            //Se obtiene la informacion de los vertidos del mes del grupo
            //Obtenemos el vector correspondiente a esta medida a partir de la clave, descricion de la medida
            vMedidas = (Vector)htCodMed.get( sDesMed );
            //Obtiene el codigo de la medida de la posicion 0.
            lCodMedida = (Long) vMedidas.get( 0 );
            //Obtiene el titulo
            sTitulo = (String) vMedidas.get( 1 );
            //Obtiene la unidad
            sUnidad = (String) vMedidas.get( 2 );
            
            if ( htValMed.containsKey( lCodMedida ) )
            {
                //Obtiene los datos de la medida
                dValorMed = ((Double)htValMed.get(lCodMedida)).doubleValue();
            }
            
            //Se guardan los datos obtenidos
            refDatos.setMedida(sTitulo);
            refDatos.setUnidad(sUnidad);
            refDatos.setDatoMes( dValorMed );
            refDatos.setCodMedMonth("0");                     
        }
        
        sDesMed = _VERTG1ANIO;
        dValorMed = 0;
        //Si existe VERTG1ANIO en CenOpePaDiCCMedidas.xml, entonces...
        if ( htCodMed.containsKey( _VERTG1ANIO ))
        {
            //Se obtiene la informacion de los vertidos del año del grupo
            //Obtenemos el vector correspondiente a esta medida a partir de la clave, descricion de la medida
            vMedidas = (Vector)htCodMed.get( sDesMed );
            //Obtiene el codigo de la medida de la posicion 0.
            lCodMedida = (Long) vMedidas.get( 0 );
            //Obtiene el titulo
            sTitulo = (String) vMedidas.get( 1 );
            //Obtiene la unidad
            sUnidad = (String) vMedidas.get( 2 );
            
            if ( htValMed.containsKey( lCodMedida ) )
            {
                //Obtiene los datos de la medida
                dValorMed = ((Double)htValMed.get(lCodMedida)).doubleValue();
            }
            
            //Se guardan los datos obtenidos
            refDatos.setMedida(sTitulo);
            refDatos.setUnidad(sUnidad);
            refDatos.setDatoAno( dValorMed );
            refDatos.setCodMedYear("0");                     
        }
        
        // The group 1 discharge row is added only when its year key exists. Day and month values
        // without it are discarded.
        if ( htCodMed.containsKey( _VERTG1ANIO ))
        {
            vDatos.add(refDatos);
        }
                
    }//Fin guardarVertidosG1
    
    
     /*************************************************************************************
     * Metodo privado guardarVertidosG2
     * 
     * Descricion Guarda los datos de vertidos de agua del grupo 2
     * 
     * @parm  Hashtable htCodMed, Hashtable htValMed, List vDatos
     * 
     * @throws InvalidResult
     * 
     * @return
     *************************************************************************************/
    private void guardarVertidosG2( Hashtable htCodMed, 
                                    Hashtable htValMed,
                                    List      vDatos)
                                                      throws InvalidResult 
    {
        //Variables
        List 	                    vMedidas    	            = new Vector( _TAM_INICIAL);//Vector con los datos de una medida 
        // One record for group 2 discharges, filled from the G2 keys only.
        Long 		                lCodMedida              = new Long(0);
        String                      sTitulo                 = "";
        String                      sUnidad                 = "";
        String                      sDesMed                 = "";
        double 		                dValorMed               = 0;
        CenOpePaDiCCDatosVaporAgua  refDatos                = new CenOpePaDiCCDatosVaporAgua();

        
        sDesMed = _VERTG2DIA;
        //Si existe VERTG2DIA en CenOpePaDiCCMedidas.xml, entonces...
        if ( htCodMed.containsKey( _VERTG2DIA ))
        {
            //Se obtiene la informacion de los vertidos del dia anterior del grupo
            //Obtenemos el vector correspondiente a esta medida a partir de la clave, descricion de la medida
            vMedidas = (Vector)htCodMed.get( sDesMed );
            //Obtiene el codigo de la medida de la posicion 0.
            lCodMedida = (Long) vMedidas.get( 0 );
            //Obtiene el titulo
            sTitulo = (String) vMedidas.get( 1 );
            //Obtiene la unidad
            sUnidad = (String) vMedidas.get( 2 );
            
            if ( htValMed.containsKey( lCodMedida ) )
            {
                //Obtiene los datos de la medida
                dValorMed = ((Double)htValMed.get(lCodMedida)).doubleValue();
            }
            
            //Se guardan los datos obtenidos
            refDatos.setMedida(sTitulo);
            refDatos.setUnidad(sUnidad);
            refDatos.setDatoDia( dValorMed );
            refDatos.setCodMedDay(String.valueOf(lCodMedida));
        }
        
        sDesMed = _VERTG2MES;
        dValorMed = 0;
        //Si existe VERTG2MES en CenOpePaDiCCMedidas.xml, entonces...
        if ( htCodMed.containsKey( _VERTG2MES ))
        {
            //Se obtiene la informacion de los vertidos del mes del grupo
            //Obtenemos el vector correspondiente a esta medida a partir de la clave, descricion de la medida
            vMedidas = (Vector)htCodMed.get( sDesMed );
            //Obtiene el codigo de la medida de la posicion 0.
            lCodMedida = (Long) vMedidas.get( 0 );
            //Obtiene el titulo
            sTitulo = (String) vMedidas.get( 1 );
            //Obtiene la unidad
            sUnidad = (String) vMedidas.get( 2 );
            
            if ( htValMed.containsKey( lCodMedida ) )
            {
                //Obtiene los datos de la medida
                dValorMed = ((Double)htValMed.get(lCodMedida)).doubleValue();
            }
            
            //Se guardan los datos obtenidos
            refDatos.setMedida(sTitulo);
            refDatos.setUnidad(sUnidad);
            refDatos.setDatoMes( dValorMed );
            refDatos.setCodMedMonth("0");                     
        }
        
        sDesMed = _VERTG2ANIO;
        dValorMed = 0;
        //Si existe VERTG2ANIO en CenOpePaDiCCMedidas.xml, entonces...
        if ( htCodMed.containsKey( _VERTG2ANIO ))
        {
            //Se obtiene la informacion de los vertidos del año del grupo
            //Obtenemos el vector correspondiente a esta medida a partir de la clave, descricion de la medida
            vMedidas = (Vector)htCodMed.get( sDesMed );
            //Obtiene el codigo de la medida de la posicion 0.
            lCodMedida = (Long) vMedidas.get( 0 );
            //Obtiene el titulo
            sTitulo = (String) vMedidas.get( 1 );
            //Obtiene la unidad
            sUnidad = (String) vMedidas.get( 2 );
            
            if ( htValMed.containsKey( lCodMedida ) )
            {
                //Obtiene los datos de la medida
                dValorMed = ((Double)htValMed.get(lCodMedida)).doubleValue();
            }
            
            //Se guardan los datos obtenidos
            refDatos.setMedida(sTitulo);
            refDatos.setUnidad(sUnidad);
            refDatos.setDatoAno( dValorMed );
            refDatos.setCodMedYear("0");                     
        }
        
        // The group 2 discharge row is added only when its year key exists, as in the other
        // per-group methods.
        if ( htCodMed.containsKey( _VERTG2ANIO ))
        {
            vDatos.add(refDatos);
        }
        
    }//Fin guardarVertidosG2
    
    
    /*************************************************************************************
     * Metodo privado obtenerCodParamMedidas
     * 
     * Descricion Obtiene los codigos de las medidas y prepara su lectura
     * 
     * @parm  CenOpeRqHeaderData header, String sCodCentral, String sCodGrupo, 
            String sCodPeriod, Timestamp tsFecHorRef, Hashtable htCodMedidas, long lIntervalos, List lstMeasuresRequest
     * 
     * @throws SQLException
     * @throws BusinessRuleException
     * @throws GcgcCorruptedRegisterException
     * @throws GcqsQuerySystemException
     * 
     * @return
     *************************************************************************************/
    private void obtenerCodParamMedidas(  
                                          CenOpeRqHeaderData  header, 
                                          String              sCodCentral, 
                                          String              sCodGrupo, 
                                          String              sCodPeriod, 
                                          Timestamp           tsFecHorRef, 
                                          Hashtable           htCodMedidas, 
                                          long                lIntervalos,
                                          List lstMeasuresRequest
                                      )                                     
                                                                          throws 
                                                                             SQLException, BusinessRuleException,
                                                                            GcgcCorruptedRegisterException,
                                                                            GcqsQuerySystemException                                     
    {
        // Fills htCodMedidas, mapping each description key to a Vector of code (Long), title and
        // unit, and appends one read request per code to lstMeasuresRequest.
        int 	                  intSize 		  = 0;
        long 				      lCodMed		  = 0;
        
        //Lista para almacenar todos los codigos de las medidas a leer
        List 						    vecListCodMed     = new Vector( _TAM_INICIAL);
        CenBdiMeasureReadingsRequestData		data			  = null;
        
		//Obtener los datos iniciales para obtener los distintos periodos
		CenOpePaDiCCHelper.findCodParamMedidas (
                                                header,
                                                _AGUA_VAPOR,
                                                sCodCentral,
                                                sCodGrupo,
                                                sCodPeriod,
                                                (Vector)vecListCodMed,
                                                htCodMedidas
                                               );
        
        // If no codes are found, no requests are built.
        intSize = vecListCodMed.size();
        
        //Recorre las medidas de vecListCodMed[] preparandolas para su lectura.
        for ( int i = 0 ; i < intSize ; i++ )
		{
			// Each element of vecListCodMed must be a Long, or the cast throws ClassCastException.
			lCodMed = ((Long) vecListCodMed.get( i )).longValue();
			// A new request object per code, so no two list entries share one instance.
			data = new CenBdiMeasureReadingsRequestData();
			preparaMedidasALeer( data, lCodMed, tsFecHorRef, lIntervalos, lstMeasuresRequest );
        }
    }//Fin obtenerCodParamMedidas
    
    
    
    
    /**
     * Writes the class name and the exception text to the log at error level; no stack trace is
     * logged.
     */
    private void showException(Exception e)
    {

	//
	// mostrar el error en el log
	//

	MessageFormat msf_formato;
	Object[] arguments =
	{
	    new Timestamp(System.currentTimeMillis()),
	    "]: Error [" + e.toString() + "]"
	};
	msf_formato = new MessageFormat(
		"At (0, time) on (0, date), {1}.");


	_logInstance.error(getClass().getName() + " --> ["
		+ msf_formato.format(arguments));

    }//Fin showException

}//Fin clase CenOpePaDiCCVaporAgua
