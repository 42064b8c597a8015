package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.comun.helper.CenBdiTranslateFilesHelper;
import com.cydenex.ocen.bdi.funexp.helper.CenBdiSearchElementsHelper;
import com.cydenex.ocen.bdi.persistence.CenBdiSearchElementsData;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.domain.CenOpeIndispSinIngeData;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpeInterfaseSGMERResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.FTPConnection;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import com.cydenex.ocen.util.bundle.CenResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/*
 * Helper usado para realizar las distintas validaciones y conversiones para el envío de
 * indisponibilidades.
 */
public class CenOpeInGeIndispHelper {

    // Raíz del nombre de los ficheros de indisponibilidades y longitudes del secuencial del código
    public static final String _FILE_NAME_ROOT = "indisp";
    public static final int _MAX_SEQ_LENGTH = 4;
    public static final int _MAX_SEQ_LENGTH_6 = 6;
    public static final long _lIdModule = 0x4L;
    
    // Constantes para designar los posibles eventos en una indisponibilidad
    public static final String _NEW_INDISP = "NI";
    public static final String _MOD_INI = "CFI";
    public static final String _MOD_FIN = "CFF";
    public static final String _MOD_INI_FIN = "CIF";
    public static final String _CANCEL_INDISP = "AI";

    public static final int _ERR_SERVER = 1;
    public static final int _ERR_LOGIN = 2;
    public static final int _ERR_WRITE = 3;

    public static final String _ERR_SUFFIX = "_ERR_";
    
	private static String DB = "dbcenope";	
	private static String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    private static ResourceBundle errorBundle = null;
    private static Log logInstance = null;
    
    // Bitmaps para mostrar en la aplicación el estado de las indisponibilidades
    private static final String _BITMAP_INDISP_DESCARGO = "D";
    private static final String _BITMAP_INDISP_INCIDENCIA = "I";
    private static final String _BITMAP_INDISP_PREVISTA = "V";
    private static final String _BITMAP_INDISP_ENCURSO = "R";
    private static final String _BITMAP_INDISP_FINALIZADA = "N";
	
	private static final String _NO_ES_TRAMO = "N";
	private static final String _SI_ES_TRAMO = "S";

	/**
	 * Duplica las comillas simples de un valor que se incluye como literal de texto
	 * en una condición SQL.
	 */
	private static String escaparLiteral(String sValor)
	{
		if (sValor == null)
			return null;
		StringBuffer sb = new StringBuffer(sValor.length());
		for (int i = 0; i < sValor.length(); i++)
		{
			char c = sValor.charAt(i);
			if (c == '\'')
				sb.append('\'');
			sb.append(c);
		}
		return sb.toString();
	}

    /**
    * Calcula el número de versión asignado a una indisponibilidad, dado el código y la
    * fecha de envío que se le han asignado. El número de versión es un número
    * secuencial, y se encarga de diferenciar unas versiones de otras. De esta manera se
    * garantiza que no haya más de 1 indisponibilidad con el mismo código de indisponibilidad 
    * y versión. 
     * @param header         Header de autentificación
     * @param sFecHorEnvio          Fecha con la que se envió al SCADA por primera vez la indisponibilidad
    *                              añadiendo la hora de envío.
     * @param strCodNodoAsociado    Nodo asociado cuya configuración de envío se utiliza.
    * 
     * @return                      Número de versión obtenido para la indisponibilidad actual.
    */
    public static long findNextVersion(CenOpeRqHeaderData header, java.lang.String sFecHorEnvio, String strCodNodoAsociado) throws SQLException, BusinessRuleException
    {
        int  intSize = 0;
        long lNumVersion = 0;
        Double DNumVersion = null;
        String sWhere = null;
        String sColumn = null;
        String sCodObtenido = "";
        Vector vResults = new Vector();
        CenopeIngeIndisp ingeIndisp = new CenopeIngeIndisp();

        // Obtenemos el número de versión más alto de la indisponibilidad.
        sWhere  = "FEC_HOR_ENVIO_TS LIKE TO_DATE('" + escaparLiteral(sFecHorEnvio) + "','YYYY-MM-DD HH24:MI:SS')";
        
        // Se filtra por el código de sujeto de mercado o de empresa configurado para el nodo
  	    Vector vConfig = CenopeIngeConfigIndisp.search(header.getConn(), "cod_nodo_asociado='" + escaparLiteral(strCodNodoAsociado) + "'", "");
  	    CenopeIngeConfigIndisp pConfig = null;

  	    if (vConfig != null && vConfig.size() > 0)
  	    	pConfig = (CenopeIngeConfigIndisp)vConfig.elementAt(0);
  	    else
  	        throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("ErrorNodoSendIndisp"), -100);
  	    
  	    if (CenOpeShared.getIndispIdOrdenTipoCadena()){
  	    	sCodObtenido = pConfig.getSujMercCodIndisp();
  	    }else{
  	    	sCodObtenido = pConfig.getIdEmpresa();
  	    }

  	    sWhere += " AND COD_INDISP LIKE '%" + escaparLiteral(sCodObtenido) + "%'";
        
        Log.getInstance().trace("NUM_VERSION WHERE: " + sWhere);
            
        sColumn  = "NUM_VERSION";     
        DNumVersion = (Double)CenopeIngeIndisp.maxByCriteria(header.getConn(), sWhere, sColumn);
        if (DNumVersion != null)
            lNumVersion = DNumVersion.longValue();
        lNumVersion ++;

        return lNumVersion;
    }

    /**
    * Obtiene el tramo de INGE asociado a una indisponibilidad. Obtenemos todos los tramos
    * del detalle, y nos quedamos con el que cubra en hora de comienzo de la indisponibilidad.
    * En caso de no cubrir ninguno, nos quedamos con el primero o el último, dependiendo de
    * cuál sea más cercano al comienzo de la indisponibilidad que se está procesando.
    * ******** P A R A M E T R O S ********
    * --- IN ---
    *  1) Connection con y                      Connection a través de la cual se efectuarán las querys a la base de datos.
    *  2) CenOpeResourceBundle errBundle,       Literales utilizados en el mantenimiento de indisponibilidades. Se usan para mostrar mensajes de error/info.
    *  3) long lIdIngeDetalle                   ID del registro de detalle de la INGE al que está asociada la indisponibilidad.
    *  4) String sFecHorIni                     Fecha y hora de comienzo de la indisponibilidad. Para comprobar contra los tramos de la INGE
    *                                           a la que está asociada la indisponibilidad.
    * --- OUT ---
    *  long                                     ID del tramo obtenido.
    * ********                       ********
    */
    public static long findIdTramo(CenOpeRqHeaderData header, long lIdIngeDetalle, String sFecHorIni) throws SQLException, BusinessRuleException
    {
    	return findIdTramo(header.getConn(), (CenOpeResourceBundle)header.getErrBundle(), lIdIngeDetalle, sFecHorIni);
    }
    public static long findIdTramo(Connection con, CenOpeResourceBundle errBundle, long lIdIngeDetalle, String sFecHorIni) throws SQLException, BusinessRuleException
    {
        int  intSize = 0;
        long lIdTramo = 0;
        long lNumOrden = 0;
        String sWhere = null;
        String sColumn = null;
        Timestamp tsFecHorTramo = null;
        Vector vecResults = new Vector();
        Double dAux = null;
        CenopeIngeTramos ingeTramoDb = new CenopeIngeTramos();

        // Buscar el tramo de inge al que está asociada la indisponibilidad. Para ello, buscaremos el que
        // cubra la fecha de inicio de la indisponibilidad.
        sWhere  = "FEC_HOR_INI_TS <= TO_DATE('" + escaparLiteral(sFecHorIni) + "','YYYY-MM-DD HH24:MI:SS')";
        sWhere += " AND FEC_HOR_FIN_TS > TO_DATE('" + escaparLiteral(sFecHorIni) + "','YYYY-MM-DD HH24:MI:SS')";
        sWhere += " AND ID_INGE_DETALLE = " + lIdIngeDetalle;
        sColumn = "";
        Log.getInstance().info("WHERE BUSQUEDA TRAMOS: " + sWhere);
        vecResults = CenopeIngeTramos.search(con, sWhere, sColumn);

        // En caso de no encontrar ningún tramo, seleccionaremos el primero o el último, dependiendo
        // de cuál está más cercano a la hora de comienzo de la indisponibilidad.
        if(vecResults.size() == 0)
        {
            Log.getInstance().info("No se ha encontrado ningun tramo, seleccionamos el primer o el ulimo tramo. ");
            sWhere  = "ID_INGE_DETALLE = " + lIdIngeDetalle;
            sColumn = "NUM_ORDEN";
          
            vecResults = CenopeIngeTramos.search(con, sWhere, sColumn);
            
            if(vecResults.size() > 0)
            {
                ingeTramoDb = (CenopeIngeTramos)vecResults.elementAt(vecResults.size()-1);
                tsFecHorTramo = ingeTramoDb.getFecHorIniTs();

                if(tsFecHorTramo.after(Timestamp.valueOf(sFecHorIni+".0")))
                {// Ahora es antes de inicio del primer tramo
                    lNumOrden = 0;
                    dAux = (Double)CenopeIngeTramos.minByCriteria(con, sWhere, sColumn);
                    if (dAux != null)
                        lNumOrden = dAux.longValue();
                    Log.getInstance().info("Primer Tramo. Orden:  " + lNumOrden);
                }else{// Ahora es depués de fin del último tramo
                    lNumOrden = 0;
                    dAux = (Double)CenopeIngeTramos.maxByCriteria(con, sWhere, sColumn);
                    if (dAux != null)
                        lNumOrden = dAux.longValue();
                    Log.getInstance().info("Ultimo Tramo. Orden:  " + lNumOrden);
                }
                
    			sWhere += " AND NUM_ORDEN = " + lNumOrden;
    			vecResults = CenopeIngeTramos.search(con, sWhere, sColumn);
            }
            else
            {
                Object [] aszArgs = {String.valueOf(lIdIngeDetalle)};
                throw new BusinessRuleException(errBundle.getString("NoSegmentsForIncidence",aszArgs),-100);
            }
        }
        
        // Se obtiene, por último, el id del tramo del vector que nos ha devuelto la búsqueda.
        if(vecResults.size() > 0)
        {
            ingeTramoDb = (CenopeIngeTramos)vecResults.elementAt(vecResults.size()-1);
            lIdTramo = ingeTramoDb.getIdIngeTramos();
            Log.getInstance().info("Tramo: " + lIdTramo);
        }
        
        return lIdTramo;
    }

    /**
    * Calcula el código de una indisponibilidad que se pretende enviar. Consta de un número fijo
    * de caracteres, en el que se rellenará con ceros hasta el número secuencial asociado a la
    * indisponibilidad.
    * En el formato por empresa el código es el año de la fecha de envío, seguido de las dos
    * primeras letras del identificador de la empresa y de un secuencial de 4 dígitos.
    * En el formato por tipo de cadena el código es el sujeto de mercado (completado con '-'
    * hasta 5 caracteres), el año de la fecha de envío y un secuencial de 6 dígitos.
    * ******** P A R A M E T R O S ********
    * --- IN ---
    *  1) CenOpeRqHeaderData header,    Cabecera de la petición.
    *  2) Timestamp tsFecHorEnvio,      Fecha de la primera vez que fue enviada la indisponibilidad
                                        al SCADA. Para calcular el año que tendrá el código.
    *  3) String strCodNodoAsociado,    Nodo asociado cuya configuración de envío se utiliza.
    * --- OUT ---
    *  String                           Código obtenido.
    * ********                       ********
    */
    public static String calcCodIndisp(CenOpeRqHeaderData header, java.sql.Timestamp tsFecHorEnvio, String strCodNodoAsociado)
        throws SQLException, GcqsQuerySystemException, BusinessRuleException
    {
        // Se obtiene el último código enviado para el año en cuestión
        // Para saber el número secuencial que asignar. Si es correcta
        // la query el campo SEQUENCE devolverá el número secuencial.
        // El número mínimo del secuencial será 1; si la query no devuelve
        // datos, se usará el String que contiene '1' como secuencial.

        int  intSize = 0;
        int  intCount = 0;
        long lAux = 0;
        String sMethodName = "";
        String sYear = "";
        String sCodIndisp = "";
        String sPadding = "";
        String sIdAgente = "";
        String sAux = "1";
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        GcqsQuerySystem querySystem = null;
        ResultSet rset = null;
        String sSujMerc = ""; 

        // Vectores con el detalle de UN objeto Java LISTO para recoger resultados de
        // ejecutar una query validada contra una arquitectura SAC y por lo general
        // automáticamente ejecutable.
        Vector vecResults = new Vector();
        Vector vecArgsList = new Vector();
        Vector vecArgs = new Vector();
        Vector vecAux = new Vector();

  	    Vector vConfig = CenopeIngeConfigIndisp.search(header.getConn(), "cod_nodo_asociado='" + escaparLiteral(strCodNodoAsociado) + "'", "");
  	    CenopeIngeConfigIndisp pConfig = null;

  	    if (vConfig != null && vConfig.size() > 0)
  	    	pConfig = (CenopeIngeConfigIndisp)vConfig.elementAt(0);
  	    
  	    sIdAgente = pConfig.getIdEmpresa();
        // Cogemos los dos primeros caracteres, por si hubiera más.
        if (sIdAgente.length() > 2)
            sIdAgente = sIdAgente.substring(0, 2);
        
        if (CenOpeShared.getIndispIdOrdenTipoCadena()){
        	sSujMerc = pConfig.getSujMercCodIndisp();
        	long lLongitud = sSujMerc.length();
        	
        	if ( lLongitud < 5){
        		for (int i = 0; i < (5 - lLongitud) ; i++){
        			sSujMerc =  sSujMerc + "-";
        		}
        	}
        	
        	sMethodName = "CENOPE_MET_INGE_INDISP_SEQ_NEW";
        	sYear = sSujMerc + yearFormat.format(tsFecHorEnvio) + "%";
        	
        }else{
	        sMethodName = "CENOPE_MET_INGE_INDISP_SEQ";
	        sYear = yearFormat.format(tsFecHorEnvio) + sIdAgente + "%";
        }
        Log.getInstance().trace("PARÁMETRO QUERY: " + sYear);
        
        vecArgs.addElement(sYear);
        vecArgsList.addElement(vecArgs);
        
        try
        {
            querySystem = new GcqsQuerySystem(
                                sMethodName,
                                vecArgsList,
                                header.getUser().getId(),
                                header.getUser().getName(),
                                header.getProfile().getId(),
                                header.getLanguage().getLanguageCode(),
                                header.getCountry().getCountryCode()
                            );
            querySystem.setConnection(header.getConn());   
            querySystem.execute();
        
            vecResults = querySystem.getResults();
            if (vecResults.size() > 0) 
            {
                vecAux = (Vector)vecResults.elementAt(0);
                rset = (ResultSet)vecAux.elementAt(1);
                // Solo se lee el primer resultado. En caso de que la
                // query no devolviera datos se mantiene el secuencial por defecto.
                if(rset.next())
                {
                    sAux = rset.getString("SEQUENCE");
                    lAux = Long.parseLong(sAux) + 1;
                    sAux = Long.toString(lAux);
                    Log.getInstance().trace("ELENA SECUENCIAL: "+lAux);
                }
                
                if(rset != null)
                    rset.close();
            }
            if (CenOpeShared.getIndispIdOrdenTipoCadena()){
            	intSize = _MAX_SEQ_LENGTH_6 - sAux.length();
            }else{
            	intSize = _MAX_SEQ_LENGTH - sAux.length();
            }
           

            if(intSize < 0)
            { // El máximo de indisponibilidades para una empresa y año ya está copado
              throw new BusinessRuleException(-100, 
                            "MaxNumIndispForYear", 
                            ((CenOpeResourceBundle) header.getErrBundle()).getString("MaxNumIndispForYear"));
            }

            // Se rellena con ceros a la izquierda todos los que falten para completar la longitud del secuencial.
            for (intCount=0; intCount<intSize; intCount++)
                sPadding += "0";

            // Se queda con los 4 primeros caracteres del parámetro de la query
            sYear = sYear.substring(0, 4);
            sAux = sPadding + sAux;

            if (CenOpeShared.getIndispIdOrdenTipoCadena()){
            	sCodIndisp = sSujMerc + yearFormat.format(tsFecHorEnvio) + sAux;
            	Log.getInstance().trace("SUJETO MERCADO = " + sSujMerc + " __ AÑO: " + yearFormat.format(tsFecHorEnvio) + " __ ORDEN: " + sAux);
            }else{
            	sCodIndisp = sYear + sIdAgente.toUpperCase() + sAux;
            }
        }finally{
            if (querySystem != null)
                querySystem.closeStatements();
        }
        
        return sCodIndisp;
    }
    
    /**
    * Obtiene la indisponibilidad espeficada por el código. En caso de que haya más de uno,
    * obtiene el último enviado.
    * ******** P A R A M E T R O S ********
    * --- IN ---
    *  1) CenOpeRqHeaderData header,    Cabecera de la petición.
    *  2) String sCodIndisp,            Código de la indisponibilidad deseada.
    * --- OUT ---
    *  CenopeIngeIndisp                 Indisponibilidad buscada.
    * ********                       ********
    */
    public static CenopeIngeIndisp findCodIndisp(CenOpeRqHeaderData header, String sCodIndisp)
        throws SQLException, BusinessRuleException
    {
        boolean booRet = false;
        int intSize = 0;
        String sWhere = null;
        String sSort = null;
        String sCodIngeEstadoInd = "";
        Vector vecResults = new Vector();
        CenopeIngeIndisp ingeIndispDb = new CenopeIngeIndisp();

        sWhere  = "COD_INDISP = '" + escaparLiteral(sCodIndisp) + "'";
        sSort   = "FEC_HOR_ENVIO_TS";
        vecResults = CenopeIngeIndisp.search(header.getConn(), sWhere, sSort);
        intSize = vecResults.size();
        if(intSize > 0)
        {
            ingeIndispDb = (CenopeIngeIndisp)vecResults.elementAt(intSize-1);
        }
        else
        {
            Object [] aszArgs = new Object[2];
            aszArgs[0] = sCodIndisp;
            aszArgs[1] = "CENOPE_INGE_INDISP";
            throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("NoEntityFoundForId", aszArgs),-100);
        }
        
        return ingeIndispDb;
    }
    
    /**
    * Valida las indisponibilidades que vienen del sistema interno de indisponibilidades.
    * Para ello, se comprueba el estado de la indisponibilidad en un alta, modificación o
    * cancelación de una indisponibilidad provinente del sistema de InGe.
    * ******** P A R A M E T R O S ********
    * --- IN ---
    *  1) CenOpeRqHeaderData header,        Cabecera de la petición.
    *  2) Timestamp tsFecHorAct,            Fecha y hora actual.
    *  3) CenopeIngeIndisp ingeIndispDb,    Indisponibilidad que existe en BD, en caso de que sea una modificación.
    *  4) CenOpeInGeIndispData ingeIndisp,  Indisponibilidad que se va a enviar, y pasar a validar frente a la BD.
    *  5) boolean booValFec,                Se indica si es necesario validar fechas de inicio de indisponibilidad, o no.
    * --- OUT ---
    *  boolean                              Devuelve si la modificación es válida o no.
    * ********                       ********
    */
    public static boolean validateModifications(CenOpeRqHeaderData header, Timestamp tsFecHorAct,
            CenopeIngeIndisp ingeIndispDb, CenOpeInGeIndispData ingeIndisp, boolean booValFec)
        throws SQLException, BusinessRuleException
    {
        boolean booRet = false;
        String sCodEstadoDb = "";
        String sCodEstado = "";
        Timestamp tsFecHorIniDb = null;
        Timestamp tsFecHorFin = null;
        Timestamp tsFecHorFinDb = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Leer variables de mayor uso para simplicidad del código
        sCodEstadoDb = ingeIndispDb.getCodIngeEstadoInd();
        sCodEstado = ingeIndisp.getCodIngeEstadoInd();
        tsFecHorFin     = ingeIndisp.getFecHorFinTs();
        tsFecHorFinDb   = ingeIndispDb.getFecHorFinTs();
        tsFecHorIniDb    = ingeIndispDb.getFecHorIniTs();

        if(sCodEstado.compareTo(_NEW_INDISP) != 0)
        {   // Se trata de una modificación o de un borrado

            // No se permite modificar una indisponibilidad que ha sido anulada. Habrá que enviar otra.
            if(sCodEstadoDb.compareTo(_CANCEL_INDISP) == 0)
            {// Imposible modificar
				booRet = true;
				throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("CantUpdateCancelledIndisp"), -100);
            }
            
            if(booValFec)
            {
                if(sCodEstado.compareTo(_MOD_INI) == 0
                   || sCodEstado.compareTo(_MOD_INI_FIN) == 0
                   || sCodEstado.compareTo(_CANCEL_INDISP) == 0)
                {
                    booRet = true;

                    if(sCodEstado.compareTo(_CANCEL_INDISP) == 0)
                    {                        
                        if(tsFecHorIniDb.before(tsFecHorAct))
                        {// No se puede borrar una indisponibilidad que ya se ha llevado a cabo o está en curso.
                            throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("StartDateBeforeActualDate"), -100);
                        }
                    }
                }

                if(sCodEstado.compareTo(_MOD_FIN) == 0
                   || sCodEstado.compareTo(_MOD_INI_FIN) == 0)
                {
                    booRet = true;

                    if(tsFecHorFin.before(tsFecHorAct) )
                    {// imposible añadir una indisponibilidad que ya ha finalizado
                        throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("EndDateBeforeActualDate"), -100);
                    }
                }
            }
            else
            {// No hay que validar las fechas en un cambio
                booRet = true;
            }
        }
        else
        {// Se trata de un alta
            booRet = true;
        }
        
        return booRet;
    }    
    
    /**
    * Valida las indisponibilidades que vienen del sistema externo de indisponibilidades (SGMER).
    * Para ello, se comprueba el estado de la indisponibilidad en un alta, modificación o
    * cancelación. A diferencia del caso anterior, en este no hay información de tramos.
    * ******** P A R A M E T R O S ********
    * --- IN ---
    *  1) CenOpeRqHeaderData header,            Cabecera de la petición.
    *  2) Timestamp tsFecHorAct,                Fecha y hora actual.
    *  3) CenopeIngeIndisp ingeIndispDb,        Indisponibilidad que existe en BD, en caso de que sea una modificación.
    *  4) CenOpeIndispSinIngeData ingeIndisp,   Indisponibilidad que se va a enviar, y pasar a validar frente a la BD.
    *  5) boolean booValFec,                    Se indica si es necesario validar fechas de inicio de indisponibilidad, o no.
    * --- OUT ---
    *  boolean                              Devuelve si la modificación es válida o no.
    * ********                       ********
    */
    public static boolean validateModifications(CenOpeRqHeaderData header, Timestamp tsFecHorAct,
            CenopeIngeIndisp ingeIndispDb, CenOpeIndispSinIngeData ingeIndisp, boolean booValFec)
        throws SQLException, BusinessRuleException
    {
        boolean booRet = false;
        String sCodEstadoDb = "";
        String sCodEstado = "";
        Timestamp tsFecHorIniDb = null;
        Timestamp tsFecHorFin = null;
        Timestamp tsFecHorFinDb = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Leer variables de mayor uso para simplicidad del código
        sCodEstadoDb = ingeIndispDb.getCodIngeEstadoInd();
        sCodEstado = ingeIndisp.getCodIngeEstadoInd();
        tsFecHorFin     = ingeIndisp.getFecHorFinTs();
        tsFecHorFinDb   = ingeIndispDb.getFecHorFinTs();
        tsFecHorIniDb    = ingeIndispDb.getFecHorIniTs();

        
        if(sCodEstado.compareTo(_NEW_INDISP) != 0)
        {   // Se trata de una modificación o de un borrado

            // No se permite modificar una indisponibilidad que ha sido anulada. Habrá que enviar otra.
            if(sCodEstadoDb.compareTo(_CANCEL_INDISP) == 0)
            {// Imposible modificar
				booRet = true;
				throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("CantUpdateCancelledIndisp"), -100);
            }
            
            if(booValFec)
            {
                if(sCodEstado.compareTo(_MOD_INI) == 0
                   || sCodEstado.compareTo(_MOD_INI_FIN) == 0
                   || sCodEstado.compareTo(_CANCEL_INDISP) == 0)
                {
                    booRet = true;

                    if(sCodEstado.compareTo(_CANCEL_INDISP) == 0)
                    {                        
                        if(tsFecHorIniDb.before(tsFecHorAct))
                        {// No se puede borrar una indisponibilidad que ya se ha llevado a cabo o está en curso.
                            throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("StartDateBeforeActualDate"), -100);
                        }
                    }
                }

                if(sCodEstado.compareTo(_MOD_FIN) == 0
                   || sCodEstado.compareTo(_MOD_INI_FIN) == 0)
                {
                    booRet = true;

                    if(tsFecHorFinDb.before(tsFecHorAct)
                        ||tsFecHorFin.before(tsFecHorAct) )
                    {// imposible añadir una indisponibilidad que ya ha finalizado
                        throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("EndDateBeforeActualDate"), -100);
                    }
                }
            }
            else
            {// No hay que validar las fechas en un cambio
                booRet = true;
            }
        }
        else
        {// Se trata de un alta
            booRet = true;
        }
        
        return booRet;
    }    

    /**
    * Obtiene el listado de indisponibilidades del grupo con distinto código de indisponibilidad y
    * comprueba si hay solapes en las fechas horarias con la indisponibilidad que se va a enviar.
    * ******** P A R A M E T R O S ********
    * --- IN ---
    * 1) tsIni              Timestamp de comienzo de la indisponibilidad que se va a enviar.
    * 2) tsFin              Timestamp de fin de la indisponibilidad que se va a enviar.
    * 3) sCodIndisp         Código de indisponibilidad.
    * 4) sCodNodoAsociado   Nodo asociado del grupo.
    * 
    * --- OUT ---
    *  boolean          false si alguna de las comprobaciones de solape falla.
    * ********   FIN DE PARÁMETROS      ********
    */
    public static boolean findGroupOverlap(CenOpeRqHeaderData header, Timestamp tsIni, Timestamp tsFin, String sCodIndisp, String sCodNodoAsociado)
        throws SQLException
    {
        boolean booRet = true;
        int intSize = 0;
        int intCount = 0;
        String sWhere = "";
        String sSort = "";
        String sFecIni = "";
        String sFecFin = "";
        String sCodIndispAct = "";
        String sCodIndispNext = "";
        Vector vecResults = new Vector();
        CenopeIngeIndisp ingeIndispDb = new CenopeIngeIndisp();
        CenopeIngeIndisp ingeIndispDbPrev = new CenopeIngeIndisp();

        if(sCodIndisp == null || sCodIndisp.compareTo("") == 0)
            sCodIndisp = "";

        sWhere  = "ID_INGE_TRAMOS IN";
        sWhere += "( SELECT ID_INGE_TRAMOS FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE IN";
        sWhere += "( SELECT ID_INGE_DETALLE FROM CENOPE_INGE_DETALLE WHERE COD_NODO_ASOCIADO = '" + escaparLiteral(sCodNodoAsociado) + "' ) ) AND ";
        sWhere += "COD_INDISP <> '" + escaparLiteral(sCodIndisp) + "' AND IND_OK_OPSIS <> 'N'";
        sSort   = "COD_INDISP";
        vecResults = CenopeIngeIndisp.search(header.getConn(), sWhere, sSort);
        intSize = vecResults.size();
        if(intSize > 0)
        {
            ingeIndispDbPrev = (CenopeIngeIndisp)vecResults.elementAt(0);
            do
            {
                ingeIndispDb = (CenopeIngeIndisp)vecResults.elementAt(intCount);
                
                if(ingeIndispDb.getCodIndisp().compareTo(ingeIndispDbPrev.getCodIndisp()) != 0)
                { // Cambio de Código
                    if(!validateOverlap(tsIni, tsFin, ingeIndispDbPrev.getFecHorIniTs(), ingeIndispDbPrev.getFecHorFinTs()))
                    {
                        booRet = false;
                    }
                }                    
                ingeIndispDbPrev = ingeIndispDb;
                
            }while(++intCount<intSize);
            
            if(!validateOverlap(tsIni, tsFin, ingeIndispDbPrev.getFecHorIniTs(), ingeIndispDbPrev.getFecHorFinTs()))
            {
                booRet = false;
            }
        }
        
        return booRet;
    }
    
    /**
    * Compara las horas entre 2 indisponibilidades. Para ello se comprueban
    * las fechas de inicio y fin recibidas como parámetro.
    * Devuelve FALSE si la nueva indisponibilidad no termina antes del comienzo de la
    * almacenada (o en él) ni empieza después de su fin (o en él).
    * ******** P A R A M E T R O S ********
    * --- IN ---
    *  1) Timestamp tsIniReq,           Fecha y hora de comienzo de la nueva indisponibilidad que se va a enviar al SCADA.
    *  2) Timestamp tsFinReq,           Fecha y hora de fin de la nueva indisponibilidad que se va a enviar al SCADA.
    *  3) Timestamp tsIniDb,            Fecha y hora de comienzo de la indisponibilidad almacenada en la BD que se va a comprobar.
    *  4) Timestamp tsFinDb,            Fecha y hora de fin de la indisponibilidad almacenada en la BD que se va a comprobar.
    * --- OUT ---
    *  boolean                          Resultado de la comprobación.
    * ********                       ********
    */
    public static boolean validateOverlap(Timestamp tsIniReq, Timestamp tsFinReq, Timestamp tsIniDb, Timestamp tsFinDb)
    throws SQLException
    {
        boolean booRet = true;
        if( !(tsIniReq.before(tsIniDb)
            && !tsFinReq.after(tsIniDb)
            || !tsIniReq.before(tsFinDb)
            && tsFinReq.after(tsFinDb)))
        {
            booRet = false;
        }
        return booRet;
    }
    
    /**
    * Inserta en BD la indisponibilidad.
    * ******** P A R A M E T R O S ********
    * --- IN ---
    *  1) CenOpeRqHeaderData header             Cabecera de la petición.
    *  2) CenOpeInGeIndispData ingeIndisp       Indisponibilidad que se va a insertar en la BD.
    * --- OUT ---
    *  long                                     ID de la indisponibilidad insertada.
    * ********                       ********
    */
    public static long insertInGeIndisp(CenOpeRqHeaderData header, CenOpeInGeIndispData ingeIndisp) throws BusinessRuleException, GcqsQuerySystemException, SQLException, BusinessRuleException
    {
        long lIdInGeIndisp = 0;
        CenopeIngeIndisp ingeIndispDb = new CenopeIngeIndisp();
                
        Log.getInstance().trace("//// SE VA A INSERTAR LA INDISPONIBILIDAD QUE SE ENVIARÁ A CONTINUACIÓN ////");
        ingeIndispDb.newId(header.getConn());
        // Datos facilitados por la INGE          
        ingeIndispDb.setCodUsuarioAct(new String("") + header.getUser().getId());
        ingeIndispDb.setFecHorActExtended( CenOpeComunHelper.getSystemDate(header));
        ingeIndispDb.setFecHorIniTs(ingeIndisp.getFecHorIniTs());
        ingeIndispDb.setPeriodoIni(ingeIndisp.getPeriodoIni());
        ingeIndispDb.setFecHorFinTs(ingeIndisp.getFecHorFinTs());
        ingeIndispDb.setPeriodoFin(ingeIndisp.getPeriodoFin());
        ingeIndispDb.setCodIndisp(ingeIndisp.getCodIndisp());
        Log.getInstance().trace(" * COD_INDISP = " + ingeIndisp.getCodIndisp());
        ingeIndispDb.setPotDisponible(ingeIndisp.getPotDisponible());
        ingeIndispDb.setFecHorEnvioTs(ingeIndisp.getFecHorEnvioTs());
        ingeIndispDb.setNumVersion(ingeIndisp.getNumVersion());
        Log.getInstance().trace(" * NUM_VERSION = " + ingeIndisp.getNumVersion());
        ingeIndispDb.setCodIngeEstadoInd(ingeIndisp.getCodIngeEstadoInd());
        ingeIndispDb.setDesComentario(ingeIndisp.getDesComentario());
        ingeIndispDb.setIndAviso(ingeIndisp.getIndAviso());
        ingeIndispDb.setIndAjeno(ingeIndisp.getIndAjeno());
        if(!ingeIndisp.isNullIndEtiqvalor())
        	ingeIndispDb.setIndEtiqvalor(ingeIndisp.getIndEtiqvalor());
        else
        	ingeIndispDb.setNullIndEtiqvalor();
        if(!ingeIndisp.getMiniHidraulica())
        {
            Log.getInstance().trace("-- NO ES UNA CENTRAL MINI-HIDRÁULICA --");
            ingeIndispDb.setIdIngeTramos(ingeIndisp.getIdIngeTramos());
            Log.getInstance().trace(" * ID_INGE_TRAMOS = " + ingeIndisp.getIdIngeTramos());
        }
        else
        {
            Log.getInstance().trace("-- ES UNA CENTRAL MINI-HIDRÁULICA --");
            ingeIndispDb.setIdIngeIncidencia(ingeIndisp.getIdIngeIncidencia());
        }
        ingeIndispDb.setNullIndOkOpsis();
        if(!ingeIndisp.isNullCodMotivoIndisp())
        	ingeIndispDb.setCodMotivoIndisp(ingeIndisp.getCodMotivoIndisp());
        else
        	ingeIndispDb.setNullCodMotivoIndisp();
        
      //Comprobamos si ha habido cambio de motivo
	  Log.getInstance().trace("Buscamos si para el COD_INDISP = " + ingeIndisp.getCodIndisp() + " existe alguna versión anterior con FLAG_CAMBIO_MOTIVO = 1");
	  List listIngeIndis = CenopeIngeIndisp.search(header.getConn(), "COD_INDISP = '" + escaparLiteral(ingeIndisp.getCodIndisp()) + "' AND FLAG_CAMBIO_MOTIVO = 1", "");
	  
	  //Si ha habido cambio de motivo el indicador FLAG_CAMBIO_MOTIVO lo marcamos a 1 (true)
	  if (!listIngeIndis.isEmpty()){
		  ingeIndispDb.setFlagCambioMotivo(true);
		  Log.getInstance().trace("Existe FLAG_CAMBIO_MOTIVO = 1");
	  }
	  else{    	
		  ingeIndispDb.setFlagCambioMotivo(false);      
		  Log.getInstance().trace("Existe FLAG_CAMBIO_MOTIVO = 0");
	  }	  	  
          
        if(ingeIndispDb.insert(header.getConn()))
        {
            lIdInGeIndisp = ingeIndispDb.getIdIngeIndisp();
        }
        else
        {
            Object [] aszArgs = {"INSERT", "CENOPE_INGE_INDISP"};
            throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("CantMakeTheActionInTable", aszArgs), -100);
        }
        
        return lIdInGeIndisp;
    }
    
    /**
    * Inserta en BD la indisponibilidad sin InGe asociada.
    * ******** P A R A M E T R O S ********
    * --- IN ---
    *  1) CenOpeRqHeaderData header             Cabecera de la petición.
    *  2) CenOpeIndispSinIngeData ingeIndisp    Indisponibilidad que se va a insertar en la BD.
    * --- OUT ---
    *  long                                     ID de la indisponibilidad insertada.
    * ********                       ********
    */
    public static long insertInGeIndisp(CenOpeRqHeaderData header, CenOpeIndispSinIngeData ingeIndisp) throws BusinessRuleException, GcqsQuerySystemException, SQLException, BusinessRuleException
    {
        long lIdInGeIndisp = 0;
        CenopeIngeIndisp ingeIndispDb = new CenopeIngeIndisp();
                
        Log.getInstance().trace("**** RNV - SE VA A INSERTAR LA INDISPONIBILIDAD SIN InGe QUE SE ENVIARÁ A CONTINUACIÓN ****");
        ingeIndispDb.newId(header.getConn());
        ingeIndispDb.setCodUsuarioAct(new String("") + header.getUser().getId());
        ingeIndispDb.setFecHorActExtended( CenOpeComunHelper.getSystemDate(header));
        ingeIndispDb.setFecHorIniTs(ingeIndisp.getFecHorIniTs());
        ingeIndispDb.setPeriodoIni(ingeIndisp.getPeriodoIni());
        ingeIndispDb.setFecHorFinTs(ingeIndisp.getFecHorFinTs());
        ingeIndispDb.setPeriodoFin(ingeIndisp.getPeriodoFin());
        ingeIndispDb.setCodIndisp(ingeIndisp.getCodIndisp());
        Log.getInstance().trace(" * COD_INDISP = " + ingeIndisp.getCodIndisp());
        ingeIndispDb.setPotDisponible(ingeIndisp.getPotDisponible());
        ingeIndispDb.setFecHorEnvioTs(ingeIndisp.getFecHorEnvioTs());
        ingeIndispDb.setNumVersion(ingeIndisp.getNumVersion());
        Log.getInstance().trace(" * NUM_VERSION = " + ingeIndisp.getNumVersion());
        ingeIndispDb.setCodIngeEstadoInd(ingeIndisp.getCodIngeEstadoInd());
        ingeIndispDb.setDesComentario(ingeIndisp.getDesComentario());
        ingeIndispDb.setIndAviso(ingeIndisp.getIndAviso());
        ingeIndispDb.setIndAjeno(ingeIndisp.getIndAjeno());
        ingeIndispDb.setExterna(2l);        
        Log.getInstance().trace(" * COD_NODO_ASOCIADO = " + ingeIndisp.getCodNodoAsociado());
        ingeIndispDb.setCodNodoAsociado(String.valueOf(ingeIndisp.getCodNodoAsociado()));
        if(!ingeIndisp.isNullIndEtiqvalor())
        	ingeIndispDb.setIndEtiqvalor(ingeIndisp.getIndEtiqvalor());
        else
        	ingeIndispDb.setNullIndEtiqvalor();
        ingeIndispDb.setNullIndOkOpsis();
        if(!ingeIndisp.isNullCodMotivoIndisp())
        	ingeIndispDb.setCodMotivoIndisp(ingeIndisp.getCodMotivoIndisp());
        else
        	ingeIndispDb.setNullCodMotivoIndisp();
        
      //Comprobamos si ha habido cambio de motivo
	  Log.getInstance().trace("Buscamos si para el COD_INDISP = " + ingeIndisp.getCodIndisp() + " existe alguna versión anterior con FLAG_CAMBIO_MOTIVO = 1");
	  List listIngeIndis = CenopeIngeIndisp.search(header.getConn(), "COD_INDISP = '" + escaparLiteral(ingeIndisp.getCodIndisp()) + "' AND FLAG_CAMBIO_MOTIVO = 1", "");
	  
	  //Si ha habido cambio de motivo el indicador FLAG_CAMBIO_MOTIVO lo marcamos a 1 (true)
	  if (!listIngeIndis.isEmpty()){
		  ingeIndispDb.setFlagCambioMotivo(true);
		  Log.getInstance().trace("Existe FLAG_CAMBIO_MOTIVO = 1");
	  }
	  else{    	
		  ingeIndispDb.setFlagCambioMotivo(false);      
		  Log.getInstance().trace("Existe FLAG_CAMBIO_MOTIVO = 0");
	  }	 
             
        if(ingeIndispDb.insert(header.getConn()))
        {
            lIdInGeIndisp = ingeIndispDb.getIdIngeIndisp();
        }
        else
        {
            Object [] aszArgs = {"INSERT", "CENOPE_INGE_INDISP"};
            throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("CantMakeTheActionInTable", aszArgs), -100);
        }
        
        return lIdInGeIndisp;
    }
    
    /**
     * Obtiene el nombre de fichero que tendrán todos los ficheros indisponibilidades
     * ******** P A R A M E T R O S ********
    * --- IN ---
    *  1) tsFecHorEnvio          Fecha u hora actual.
    *  2) long lNumVersion       Versión asignada a la indisponibilidad.
    *  3) strCodNodoAsociado     Nodo asociado cuya configuración de envío se utiliza.
    * --- OUT ---
    *  String                    Nombre del fichero a enviar al SCADA.
    * ********                       ********
     */
    public static String getFileName(CenOpeRqHeaderData header, java.sql.Timestamp tsFecHorEnvio, long lNumVersion, String strCodNodoAsociado)
        throws SQLException, BusinessRuleException
    {
        String sFecHorEnvio = "";
        String sAgentCode = "";
        String sFile = "";
        SimpleDateFormat DateFormat = new SimpleDateFormat("yyyyMMdd");
        Vector vecDesc = new Vector();
        
        sFecHorEnvio = DateFormat.format(tsFecHorEnvio);
        Vector vConfig = CenopeIngeConfigIndisp.search(header.getConn(), "cod_nodo_asociado='" + escaparLiteral(strCodNodoAsociado) + "'", "");
        CenopeIngeConfigIndisp pConfig = null;
        
        if (vConfig != null && vConfig.size() > 0)
        	pConfig = (CenopeIngeConfigIndisp)vConfig.elementAt(0);
	    
        sAgentCode = pConfig.getCodAgente();

        sFile  = _FILE_NAME_ROOT.toLowerCase();
        sFile += sAgentCode.toLowerCase();
        sFile += "_" + sFecHorEnvio;
        sFile += "." + String.valueOf(lNumVersion);

        return sFile;
    }
    
    public static String getIDIndispName(CenOpeRqHeaderData header, java.sql.Timestamp tsFecHorEnvio, String strCodNodoAsociado)
            throws SQLException, BusinessRuleException
        {
            String sFecHorEnvio = "";
            String sAgentCode = "";
            String sFile = "";
            SimpleDateFormat DateFormat = new SimpleDateFormat("yyyyMMdd");
            Vector vecDesc = new Vector();
            
            sFecHorEnvio = DateFormat.format(tsFecHorEnvio);
            Vector vConfig = CenopeIngeConfigIndisp.search(header.getConn(), "cod_nodo_asociado='" + escaparLiteral(strCodNodoAsociado) + "'", "");
            CenopeIngeConfigIndisp pConfig = null;
    	    
    	    if (vConfig != null && vConfig.size() > 0)
    	    	pConfig = (CenopeIngeConfigIndisp)vConfig.elementAt(0);
    	    
            sAgentCode = pConfig.getCodAgente();
    
            sFile  = _FILE_NAME_ROOT.toLowerCase();
            sFile += sAgentCode.toLowerCase();
            sFile += "_" + sFecHorEnvio;
           
    
            return sFile;
        }
    
    /**
     * Obtiene el nombre del fichero de error teniendo en cuenta 
     * la fecha de envío y la versión. También lleva un sufijo con el tipo de error.
     *                 
        * ******** P A R A M E T R O S ********
        * --- IN ---
        *  1) tsFecHorEnvio          Fecha u hora actual.
        *  2) long lNumVersion       Versión asignada a la indisponibilidad.
        *  3) String sErrorType      Tipo de error obtenido al enviar el fichero al SCADA.
        * --- OUT ---
        *  String            Nombre del fichero de error.
        * ********                       ********
     */
    public static String getErrorFileName(CenOpeRqHeaderData header, java.sql.Timestamp tsFecHorEnvio, long lNumVersion, String sErrorType)
        throws SQLException, BusinessRuleException
    {
        String sFecHorEnvio = "";
        String sAgentCode = "";
        String sFile = "";
        SimpleDateFormat DateFormat = new SimpleDateFormat("yyyyMMdd");
        Vector vecDesc = new Vector();
        
        sFecHorEnvio = DateFormat.format(tsFecHorEnvio);
        vecDesc = CenOpeConfParamHelper.getParamDescs(header, _lIdModule, "COD_AG");
        sAgentCode = (String)vecDesc.elementAt(0);

        sFile  = _FILE_NAME_ROOT.toLowerCase();
        sFile += sAgentCode.toLowerCase();
        sFile += "_" + sFecHorEnvio;
        sFile += "." + String.valueOf(lNumVersion);
        sFile += "_" + sErrorType;

        return sFile;
    }
    
    /**
     * Revisa el path especificado y lo termina con un caracter de separación siempre
     * que sea necesario. También convierte el path si fuere necesario al formato del OS
     * local. 
     * 
     * @param sPath
     *      Path a revisar.
     * 
     * @return
     *      Nuevo path terminado en separador.
     */
    public static String checkPath (String sPath)
    {
        char cNTSep = '\\';
        char cUNIXSep = '/';
        String sFile = "";
        File fPath = null;
        
        fPath = new File("");
        
        // Se obtiene el separador correspondiente al sistemas operativo local.
        char cLocalSep = File.separatorChar;
        
        // Suponemos que el path ha sido proporcionado correctamente para el SO
        // local, pero podría venir o UNIX o NT.
        if(cLocalSep == cNTSep)
            sPath = sPath.replace(cUNIXSep, cLocalSep);
        else
            sPath = sPath.replace(cNTSep, cLocalSep);
            
        // Si el penúltimo carácter es un separador, se quita el último carácter
        if(cLocalSep == sPath.charAt(sPath.length()-2))
            sPath = sPath.substring(0, sPath.length()-1);        
        if(cLocalSep != sPath.charAt(sPath.length()-1))
            sPath = sPath + cLocalSep;
        
        return sPath;
    }
    
    /**
     * Copia un fichero de un directorio a otro.
     * 
     * @param sPathOrigen
     *      Directorio dónde se localiza el fichero a copiar.
     * 
     * @param origen
     *      Nombre del fichero a copiar.
     * 
     * @param sPathDestino
     *      Directorio destino del fichero.
     * 
     * @param destino
     *      Nombre del fichero destino.
     * 
     * @throws IOException 
     *      Excepción en el caso de que se produzca un error en las operaciones I/O.
     * 
     * @throws Exception 
     *      Excepción en cualquier otro caso no especificado.
     */
    public static void copyFile(String sPathOrigen, String origen, String sPathDestino, String destino)
        throws IOException, Exception
    {
        BufferedReader inbuffer = null;
        BufferedWriter outbuffer = null;
        String sFilOrigen = "";
        String sFilDestino = "";
        
        try
        {
            sFilOrigen = checkPath(sPathOrigen);
            sFilDestino = checkPath(sPathDestino);
            sFilOrigen = sFilOrigen + origen;
            sFilDestino = sFilDestino + destino;
            
            File fOrigen = new File(sFilOrigen);
            File fDestino = new File(sFilDestino);
            
            String linea = null;
            
            // Inicializamos los objetos BufferedReader y BufferedWriter a partir de 
            // los objetos FileReader y FileWriter correspondientes.
            inbuffer = new BufferedReader(new FileReader(fOrigen));
            outbuffer = new BufferedWriter(new FileWriter(fDestino));    
             
            while((linea = inbuffer.readLine()) != null)
            {
                outbuffer.write(linea + "\n");
            }
            
            outbuffer.flush();
        }
        catch(IOException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw e;
        }
        finally
        {
            // Cierra los objetos BufferedReader y BufferedWriter en caso de error o no.
            if(inbuffer != null)
                inbuffer.close();
    
            if(outbuffer != null)
                outbuffer.close();
        }
    }
    
    /**
     * Crea y abre el fichero indisponibilidades. La primera vez
     * escribe en este fichero la cabecera con la raíz del nombre
     * y el código del agente.
     * ******** P A R A M E T R O S ********
    * --- IN ---
    *  1) String sPath               Directorio sobre el cual se creará y se abrirá el fichero de salida.
    *  2) String sFileName           Nombre del fichero de salida.
    *  3) String strCodNodoAsociado  Nodo asociado cuya configuración de envío se utiliza.
    * --- OUT ---
    *  File                 Retorna el objeto File, fichero de salida.
    * ********                       ********
     */
    public static File openFile(CenOpeRqHeaderData header, String sPath, String sFileName, String strCodNodoAsociado)
        throws SQLException, IOException, BusinessRuleException
    {
        char cNTSep = '\\';
        char cUNIXSep = '/';
        String sAgentCode = "";
        String sFile = "";
        File fPath = null;
        File fFile = null;
        FileWriter fwOutput = null;
        Vector vecDesc = new Vector();
        
        fPath = new File("");
        
        // Se obtiene el separador correspondiente al sistemas operativo local.
        char cLocalSep = File.separatorChar;
        
        // Suponemos que el path ha sido proporcionado correctamente para el SO
        // local, pero podría venir o UNIX o NT.
        if(cLocalSep == cNTSep)
            sPath = sPath.replace(cUNIXSep, cLocalSep);
        else
            sPath = sPath.replace(cNTSep, cLocalSep);
            
        // Si el penúltimo carácter es un separador, se quita el último carácter
        if(cLocalSep == sPath.charAt(sPath.length()-2))
            sPath = sPath.substring(0, sPath.length()-1);        
        if(cLocalSep != sPath.charAt(sPath.length()-1))
            sPath = sPath + cLocalSep;
            
        Vector vConfig = CenopeIngeConfigIndisp.search(header.getConn(), "cod_nodo_asociado='" + escaparLiteral(strCodNodoAsociado) + "'", "");
        CenopeIngeConfigIndisp pConfig = null;
  	  
        if (vConfig != null && vConfig.size() > 0)
	    	pConfig = (CenopeIngeConfigIndisp)vConfig.elementAt(0);

        sAgentCode = pConfig.getCodAgente();
        
        sFile = sPath + sFileName;
        fPath = new File(sPath);
        fFile = new File (sFile);
        
        if (fPath.isDirectory())
        {            
            if (!fFile.isFile())
            {
                fwOutput = new FileWriter(sFile);
                
                if(fwOutput != null)
                {
                    fwOutput.write(_FILE_NAME_ROOT.toUpperCase()+";\n");
                    fwOutput.write(sAgentCode.toUpperCase()+";\n");
                    fwOutput.close();
                    return fFile;
                }
                else
                {
                    Object [] aszArgs = {sFile};
                    throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("CantOpenOutputFile", aszArgs), -100);
                }
            }
            else
            {
                Object [] aszArgs = {sFile};
                throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("OutputFileExists", aszArgs), -100);
            }
        }
        else
        {
			Object [] aszArgs = {sPath};
			throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("DirectoryNotFound", aszArgs), -100);
        }
    }
    
   /**
     * Obtiene el ID del estado correspondiente al código que se pasa como parámetro.
     * ******** P A R A M E T R O S ********
    * --- IN ---
    *  1) String sCodStatus         Código del estado de la indisponibilidad.
    * --- OUT ---
    *  long                         Id del estado.
    * ********                       ********
     */
    public static long getStatusId(CenOpeRqHeaderData header, String sCodStatus)
        throws SQLException, GcqsQuerySystemException
    {
        int intSize = 0;
        int intCount = 0;
        long lIdStatus = 0;
        String sMethodName = "CENOPE_MET_INGE_ESTADO_IND";
        String sAux = "";
        GcqsQuerySystem querySystem = null;
        ResultSet rset = null;

        // Vectores con el detalle de UN objeto Java LISTO para recoger resultados de
        // ejecutar una query validada contra una arquitectura SAC y por lo general
        // automáticamente ejecutable.
        Vector vecResults = new Vector();
        Vector vecArgsList = new Vector();
        Vector vecArgs = new Vector();
        Vector vecAux = new Vector();

        vecArgs.addElement(sCodStatus);
        vecArgsList.addElement(vecArgs);
        
        try
        {
            querySystem = new GcqsQuerySystem(
                                sMethodName,
                                vecArgsList,
                                header.getUser().getId(),
                                header.getUser().getName(),
                                header.getProfile().getId(),
                                header.getLanguage().getLanguageCode(),
                                header.getCountry().getCountryCode()
                            );
            querySystem.setConnection(header.getConn());                            
            querySystem.execute();
            
            vecResults = querySystem.getResults();
            if (vecResults.size() > 0) 
            {
                vecAux = (Vector)vecResults.elementAt(0);
                rset = (ResultSet)vecAux.elementAt(1);
                // Solo se lee el primer resultado. En caso de que la
                // query no devolviera datos se devuelve 0.
                if(rset.next())
                {
                    sAux = rset.getString("DES_CORT_ESTADO");
                    lIdStatus = Long.parseLong(sAux);
                }
                
                if(rset != null)
                    rset.close();
            }
        }
        finally
        {
            if (querySystem != null)
                querySystem.closeStatements();
        }
        
        return lIdStatus;
    }
    
    /**
    * Escribe en el fichero de salida una indisponibilidad determinada de acuerdo
    * al diseño de registro de las indisponibilidades.
    * ******** P A R A M E T R O S ********
    * --- IN ---
    *  1) File fOutput                      Fichero de salida
    *  2) CenOpeInGeIndispData indisp       Datos de la indisponibilidad que se va a enviar.
    *  3) String sCodGrupo                  Código del grupo.
    * --- OUT ---
    *  boolean                 Siempre false.
    * ********                       ********
    */
    public static boolean writeFile(CenOpeRqHeaderData header, File fOutput, CenOpeInGeIndispData indisp, String sCodGrupo)
    throws SQLException, GcqsQuerySystemException, IOException, BusinessRuleException
    {
 		ResourceBundle errorBundle = null;
        Log logInstance = null;

        logInstance = Log.getInstance();
        errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode())); 

    	
        boolean booRet = false;
        long lIdStatus = 0;
        String sRecord = "";
        String sAux = "";
        String sFile = "";
        FileWriter fwOutput = null;
        Timestamp tsFecHorIni = new Timestamp(0);
        Timestamp tsFecHorFin = new Timestamp(0);
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
        SimpleDateFormat hourFormat = new SimpleDateFormat("HH");
        SimpleDateFormat minFormat = new SimpleDateFormat("mm");
        Vector vecConfig = new Vector();
        sFile = fOutput.getPath();
        fwOutput = new FileWriter(sFile, true);
        
        // 1.- Código de la indisponibilidad.
        // Esta información la obtenemos del sistema de InGe
        lIdStatus = CenOpeInGeIndispHelper.getStatusId(header, indisp.getCodIngeEstadoInd());
        tsFecHorIni = indisp.getFecHorIniTs();
        tsFecHorFin = indisp.getFecHorFinTs();
        sAux = indisp.getCodIndisp();
        sRecord = sRecord + sAux + ";";
        // 2.- Identificador del estado de indisponibilidad. Se obtiene
        // a través del código.
        sAux = Long.toString(lIdStatus);
        sRecord = sRecord + sAux + ";";
        
        // 3.- Año de comienzo de indisponibilidad. Teniendo en cuenta que la
        // información del sistema de InGe nos da la fecha y la hora junta en un TS
        // la tendremos que partir en varias partes:
        // -- 3.1.- Año de comienzo. AAAA.
        sAux = yearFormat.format(tsFecHorIni);
        sRecord = sRecord + sAux + ";";
        
        // 4.- Mes de comienzo. MM.
        sAux = monthFormat.format(tsFecHorIni);
        sRecord = sRecord + sAux + ";";
        
        // 5.- Día de comienzo. dd.
        sAux = dayFormat.format(tsFecHorIni);
        sRecord = sRecord + sAux + ";";
        
        // 6.- Hora de comienzo. HH.
        sAux = hourFormat.format(tsFecHorIni);
        sRecord = sRecord + sAux + ";";
        
        // 7.- Minuto de comienzo. mm.
        sAux = minFormat.format(tsFecHorIni);
        sRecord = sRecord + sAux + ";";
        
        // 8.- Período de comienzo. Viene directamente del
        // sistema del InGe, por lo que se tiene que convertir a un String.
        sAux = Long.toString(indisp.getPeriodoIni());
        sRecord = sRecord + sAux + ";";
        
        // 9.- Año de fin de indisponibilidad. Teniendo en cuenta que la
        // información del sistema de InGe nos da la fecha y la hora junta en un TS
        // la tendremos que partir en varias partes:
        // 9.1.- Año de fin. AAAA.
        sAux = yearFormat.format(tsFecHorFin);
        sRecord = sRecord + sAux + ";";     
        
        // 10.- Mes de fin. MM.
        sAux = monthFormat.format(tsFecHorFin);
        sRecord = sRecord + sAux + ";";
        
        // 11.- Día de fin. dd.
        sAux = dayFormat.format(tsFecHorFin);
        sRecord = sRecord + sAux + ";";
        
        // 12.- Hora de fin. HH.
        sAux = hourFormat.format(tsFecHorFin);
        sRecord = sRecord + sAux + ";";
        
        // 13.- Minuto de fin. mm.
        sAux = minFormat.format(tsFecHorFin);
        sRecord = sRecord + sAux + ";";
        
        // 14.- Período de fin. Viene directamente del
        // sistema del InGe, por lo que se tiene que convertir a un String.
        sAux = Long.toString(indisp.getPeriodoFin());
        sRecord = sRecord + sAux + ";";
        
        CenRqHeaderData bdiheader = new CenRqHeaderData();
        bdiheader.setLanguage(header.getLanguage());
        bdiheader.setProfile(header.getProfile());
        bdiheader.setUser(header.getUser());
        bdiheader.setCountry(header.getCountry());
        bdiheader.setConn(header.getConn());
        
        // 15.- Característica del grupo obtenida del sistema de Búsqueda de Datos Identificativos.
        // Si no se obtiene, se lanza un error.

        CenBdiSearchElementsHelper SearchElementsHelper = new CenBdiSearchElementsHelper();
        CenBdiSearchElementsData SearchElementsData = new CenBdiSearchElementsData();
        Vector vListaIds = new Vector();
        Vector vListaGen = new Vector();
        Vector vListaTec = new Vector();
        Vector vResult = new Vector();
        
        SearchElementsData.setIdentifType("3");
        vListaIds.addElement(sCodGrupo);
        vListaTec.addElement("113");
        SearchElementsData.setLstId(vListaIds);
        SearchElementsData.setLstGenCharact(vListaGen);
        SearchElementsData.setLstTechCharact(vListaTec);
            
        vResult = SearchElementsHelper.getCharactsOfElements(bdiheader, SearchElementsData);
  
        if ( vResult.size() > 4 )
        {// Se toma el elemento de la posición 4 de la lista
            sAux = (String)vResult.elementAt(4);
            sRecord = sRecord + sAux + ";";
            
        }
        else
            throw new BusinessRuleException(-100, "GrpCaracNotFound",((CenOpeResourceBundle) header.getErrBundle()).getString("GrpCaracNotFound"));
        
        // 17.- Potencia neta disponible. Campo real. Información que
        // obtenemos del sistema de InGe.
        sAux = Double.toString(indisp.getPotDisponible());
        sRecord = sRecord + sAux + ";";
       
        // 18.- Campo indicador de Etiqueta de Valor.
		long booFlag = indisp.getIndEtiqvalor();

		if(CenOpeComunHelper.isREEModifsActivated(header.getConn()))
		{
			sRecord = sRecord + booFlag + ";";
		}
			
        // 19.- Descripción o comentarios. Información que obtenemos del sistema de InGe.
        sAux = indisp.getDesComentario();
        sRecord = sRecord + sAux + ";";

        
        fwOutput.write(sRecord+"\n");
        
        fwOutput.close();
        
        return booRet;
    }
      
    /**
    * Se encarga de enviar por FTP el fichero con las indisponibilidades a cada uno de los
    * servidores configurados para el nodo asociado. Se abre la conexión, se realiza el login
    * y se sube el fichero al directorio de entrada configurado.
    * ******** P A R A M E T R O S ********
    * --- IN ---
    *  1) File fOutput          Fichero de salida.
    *  2) String sCodNodoAsociado   Nodo asociado cuya configuración de envío se utiliza.
    * --- OUT ---
    *  int                  Código de error (0 si algún envío fue correcto).
    * ********                       ********
    */
    public static int sendFile(CenOpeRqHeaderData header, File fOutput, String sCodNodoAsociado)
    throws SQLException, UnknownHostException, IOException, BusinessRuleException
    {
        boolean booRet = false;
        boolean booEnvios = false;
        String sHost = "";
        String sUser = "";
        String sPass = "";
        String sHostFile = "";
        
        long lPort = 21;

        Vector vConfig = null;
        int iErrorCode = 0;
        // Instancia del objeto para controlar la conexión.
        FTPConnection connection = new FTPConnection();
        String strCondition = "cod_nodo_asociado='" + escaparLiteral(sCodNodoAsociado) + "'";
        vConfig  = CenopeIngeConfigIndisp.search(header.getConn(), 
    			strCondition, "");
                
        CenopeIngeConfigIndisp pConfig = null;
        if (vConfig != null && vConfig.size() > 0){
            // por si la empresa envía a varios nodos asociados
        	for (int iNSends = 0; iNSends < vConfig.size(); iNSends++){
		        pConfig = (CenopeIngeConfigIndisp)vConfig.elementAt(iNSends);
		        
		        sHostFile = pConfig.getDirEntradaOs() + fOutput.getName();
		        sHost = CenBdiTranslateFilesHelper.getInstance().translate(pConfig.getDirIpServOs());
		        sUser = CenBdiTranslateFilesHelper.getInstance().translate(pConfig.getLogin());
		        sPass = CenBdiTranslateFilesHelper.getInstance().translate(pConfig.getPassword());
		        lPort = pConfig.getPort();
		        Log.getInstance().trace("--------Envio Indisponibilidad para Nodo: " + sCodNodoAsociado);
		        Log.getInstance().trace("sHostFile:"+sHostFile);
                Log.getInstance().trace("sHost:"+sHost);
                Log.getInstance().trace("sUser:"+sUser);
                Log.getInstance().trace("sPass:****");
                Log.getInstance().trace("lPort:"+lPort);
                Log.getInstance().trace("--------------------------------");                
                // Enviar fichero al nodo 
		        try
		        {    
		            booRet = connection.connect(sHost, Integer.parseInt(""+lPort));
		            
					if(booRet)
					{// Conexión OK
						if(connection.login(sUser, sPass))
						{// Login OK
							if(connection.uploadFile(sHostFile, fOutput.getPath()))
							{// Escritura OK
								iErrorCode = 0;
								booEnvios = true;
								Log.getInstance().trace("Se ha enviado correctamente la Indisponibilidad al servidor: "+sHost+":"+lPort);
							}
							else
							{// Error en la escritura del fichero (probablemente no exista el directorio).
								connection.disconnect();
								iErrorCode = _ERR_WRITE;
							}
						}
						else
						{// Error en el login
							connection.disconnect();
							iErrorCode = _ERR_LOGIN;
						}
					}
					else
					{// Error de conexión
						iErrorCode = _ERR_SERVER;
					}
		        }
		        catch(Exception e)
		        {// Error de conexión
					iErrorCode = _ERR_SERVER;
		            Log.getInstance().trace("No se ha podido enviar Indisponibilidad al servidor: "+sHost+":"+lPort);
		        }
		        
		        if (connection != null)
		        	connection.disconnect();
		        
	         }
        }
		if (booEnvios)
			iErrorCode = 0;
        
        return iErrorCode;
    }
    
    
    
    
    /**
     * Modifica el campo IND_AVISO de la indisponibilidad.
     * ******** P A R A M E T R O S ********
    * --- IN ---
    *  1)  CenOpeRqHeaderData header           Cabecera de los datos de la petición
    *  2)  CenOpeInGeIndispData ingeIndisp     Objeto con los datos ya cargados
    * --- OUT ---
    *  boolean               true si se ha modificado / false si ha habido error.
    * ********                       ********
     */
    public static boolean modAviso(CenOpeRqHeaderData header, CenOpeInGeIndispData ingeIndisp) 
    throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException
    {
        boolean booRet = false;
        
        // Representación física de los registros implicados en las operaciones
        CenopeIngeIndisp ingeIndispDb = new CenopeIngeIndisp();
        
        ingeIndispDb.setCodUsuarioAct(new String("") + header.getUser().getId());
        ingeIndispDb.setFecHorActExtended( CenOpeComunHelper.getSystemDate(header));
        ingeIndispDb.setIdIngeIndisp(ingeIndisp.getIdIngeIndisp());
        ingeIndispDb.setOptimistLock(ingeIndisp.getOptimistLock());
        ingeIndispDb.setIndAviso(ingeIndisp.getIndAviso());
        
        booRet = ingeIndispDb.update(header.getConn());
        
        return booRet;
    }
    
    /**
     * Añade una indisponibilidad a una incidencia teniendo en cuenta el ID de la misma dado en el parámetro.
     * Sumaremos el número de indisponibilidades asociadas a dicha incidencia.
     * ******** P A R A M E T R O S ********
    * @param  long idInge        Id de la incidencia.
    * --- OUT ---
    *  boolean           true si se ha añadido la indisponibilidad / false si no se ha actualizado la incidencia.
    * 
    * @throws                        Se producirá excepción si ha habido algún problema con el lock, la búsqueda de la incidencia, y al actualizar (update).
    * ********                       ********
     */
    public static boolean addIndispToInge(CenOpeRqHeaderData header, long idInge) 
    throws GcgcCorruptedRegisterException, GcqsQuerySystemException, SQLException, BusinessRuleException
    {
        boolean booRet = false;
        
        // Representación física de los registros implicados en las operaciones
        CenopeIngeIncidencias ingeDb = new CenopeIngeIncidencias();
        
        ingeDb = CenopeIngeIncidencias.read (header.getConn(), idInge);
        ingeDb.setIdIngeIncidencia(ingeDb.getIdIngeIncidencia());
        ingeDb.setOptimistLock(ingeDb.getOptimistLock()); 
        ingeDb.setCodUsuarioAct(new String("") + header.getUser().getId());
        ingeDb.setFecHorActExtended( CenOpeComunHelper.getSystemDate(header));
        ingeDb.setNumIndisp(ingeDb.getNumIndisp() + 1);
        booRet = ingeDb.update(header.getConn());
        
        return booRet;
    }
    
    /**
    * *************
    * Analiza la salida que nos entrega 'list' para construir la lista de ficheros de error a partir de todos los archivos de la 
    * carpeta. Devuelve una lista con los ficheros de error encontrados.
    *
    * ******** P A R A M E T R O S ********
    * --- IN ---
    *  1) String sAllFiles [], que es la tabla de cadenas que devuelve el método list para importar la lista de ficheros del directorio
    *  2) ResourceBundle, los literales de errores.
    * --- OUT ---
    * 
    * 	ArrayList Devuelve una ArrayList con todos los nombres de todos los ficheros de error.
    *******************
    */
 	public static ArrayList selectValidFiles(String [] sAllFiles, ResourceBundle _errorBundle ) 
 	throws IndexOutOfBoundsException, BusinessRuleException
	{
		ArrayList asErrFiles = new ArrayList();
	    String sName = ""; 
		int iInd = 0;
		int iNumFiles = 0;
		int iContErr = 0;
	    
	    if (sAllFiles == null)
	    {
	        throw new BusinessRuleException(((CenOpeResourceBundle) _errorBundle).getString("NotErrorFilesInDirectory"), -100);
	    }
	      
	    iNumFiles = sAllFiles.length;
	    for ( iInd = 0; iInd < iNumFiles; iInd++)
		{	
	  		sName = sAllFiles[iInd] ;
			if ( sName.indexOf(_ERR_SUFFIX) > 0  ) // Un valor negativo significa que no hemos encontrado la cadena
	      	{  
	      		asErrFiles.add( iContErr, sAllFiles[iInd]);
	         	iContErr++;
	      	}
	    }
		      
	    return asErrFiles;
	}

	
	/**
	 * *************
	 * Obtiene el listado de ficheros del directorio de salida.
	 * 
	 * String[], una lista de todos los ficheros del directorio de salida.
	  
	 * @throws IOException , Error detectado en la escritura/lectura de ficheros. 
	 * @throws Exception , Otro error detectado.
	 * @throws SecurityException
	 *  
	 *  *******************
	 */
	public static String[] errorFilesList(CenOpeInGeIndispRetErrorFileData datosIn, ResourceBundle _errorBundle )
	throws IOException, Exception, SecurityException, BusinessRuleException
	{
		String [] sLista = null;
		String [] sListaErr = null;
		String sDirSalida = "";
		sDirSalida = datosIn.getDirSalida();
		
		sDirSalida = checkPath(sDirSalida);
		File fOrigen = new File(sDirSalida);

		try
		{	
			sLista = fOrigen.list();
			
			if (sLista == null)
			{
				Object [] aszArgs = {sDirSalida};
			    throw new BusinessRuleException(((CenOpeResourceBundle) _errorBundle).getString("DirectoryNotFound",aszArgs),-100);
			}
		}
		catch (SecurityException e)
		{
	      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
	      Object [] aszArgs = {e.toString()};
	      throw new BusinessRuleException(((CenOpeResourceBundle) _errorBundle).getString("GenericError", aszArgs),-100);
		} 
		return sLista;
	}
	
	
    /**
	 * *************
	 * Obtiene el contenido de un fichero en una sola cadena. Se encarga de añadir los retornos de carro.
	 *  ******** P A R A M E T R O S ********
	* --- IN ---
	*  1) CenOpeInGeIndispSelErrorFileData datosIn		path y nombre del fichero.
	* --- OUT ---
	*  String , contenido del fichero.
	* 
	* @throws IOException , Error detectado en la escritura/lectura de ficheros.
	* @throws SecurityException
	* @throws Exception 
	 *  ********                       ********
	 */
	public static String getFileData(CenOpeInGeIndispSelErrorFileData datosIn)
	throws IOException, Exception, SecurityException, BusinessRuleException
	{
			
		String sData = "";
		String sPath = "";
		String sNombre = "";
		String slinea = null;
		BufferedReader inBuffer = null;
            
		sPath = datosIn.getPath();
		sPath = checkPath(sPath);
		sNombre = datosIn.getNombre();
		sPath = sPath + sNombre;
		
		try
		{
			File fOrigen = new File(sPath);
			inBuffer = new BufferedReader(new FileReader(fOrigen));   
			
	
			while((slinea = inBuffer.readLine()) != null)
			{
				sData += slinea + "\n";
			}
			
			if (sData.length() > 0 )     
				sData = sData.substring(0, sData.length()-1);
		}
		catch(IOException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			
			throw e;
		}
		finally
		{	
			// Cierra los objetos BufferedReader en caso de error o no.
			if(inBuffer != null)
				inBuffer.close();
		}
	
		return sData;
	}


    /**
     * Metodo que obtiene el listado de indisponibilidades del periodo en un ArrayList.
     * 
     * @param header
     * 			Cabecera de la petición al sistema
     * @param tsFechaIni
     * 			timestamp de la fecha de inicio del periodo que contiene las indisponibilidades a mostrar
     * @param tsFechaFin
     * 			timestamp de la fecha de fin del periodo que contiene las indisponibilidades a mostrar
     * 
     * @return 
     * 		Devuelve un ArrayList de cadenas, una por indisponibilidad
     * 
     * @throws SQLException
     *      Excepción en el caso de que se produzca un error en la BD.
     *      
     * @throws BusinessRuleException
     * 		Excepción cuando se ha dado algún error en la ejecución de la query.
     */
    public static ArrayList getUnavailabilitiesList(CenOpeRqHeaderData header, Timestamp tsFechaIni, Timestamp tsFechaFin)
		throws SQLException, BusinessRuleException
    {
		ArrayList datosSalida = new ArrayList();
		String sFechaIni = null;
		String sFechaFin = null;
		String sDesCentral = null;
		String sDesGrupo = null;
		String sFecHorIni = null;
		String sFecHorFin = null;
		String sPotDisponible = null;
		String sIndAviso = null;
		String sComentario = null;
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		ResourceBundle errorBundle = null;
		
        User usuario = header.getUser();
        Language language = header.getLanguage();
        Country country = header.getCountry();
        Profile profile = header.getProfile();
        
        Log logInstance = Log.getInstance();
        Pool dbPool = null;
		Connection conn = null;
		
		try
		{
			  dbPool = Pool.getInstance();	
			  conn = dbPool.getConnection(DB, "CenOpeInGeIndispHelper");
			
            errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
            
            String sMethodName = "CENOPE_MET_INTERFASE_SGMER";
            Vector vecResults = new Vector();
            Vector vecArgsList = new Vector();
            Vector vecArgs = new Vector();
            Vector vecAux = new Vector();
            String name = null;
            
            vecArgs.addElement(tsFechaIni.toString());
            vecArgs.addElement(tsFechaFin.toString());
            vecArgs.addElement(tsFechaIni.toString());
            vecArgs.addElement(tsFechaIni.toString());
            
            vecArgsList.addElement(vecArgs);
            
            querySystem = new GcqsQuerySystem(
                                sMethodName,
                                vecArgsList,
                                usuario.getId(),
                                usuario.getName(),
                                profile.getId(),
                                language.getLanguageCode(),
                                country.getCountryCode()
                            );
            
            querySystem.setConnection(conn);   
            querySystem.execute();
            vecResults = querySystem.getResults();
			int itam = vecResults.size();
			
			for (int a=0;a<itam;a++)
			{
				vecAux = (Vector)vecResults.elementAt(a);
				name = (String)vecAux.elementAt(0);
				
				if ( name.compareTo("CENOPE_QRY_INTERFASE_SGMER") == 0 )
				{
					rset = (ResultSet)vecAux.elementAt(1);
					
					while (rset.next())
					{
						sDesCentral = new String(rset.getString("DES_CENTRAL"));
						sDesGrupo = new String(rset.getString("DES_GRUPO"));
						sFecHorIni = new String(rset.getString("FEC_HOR_INI_TS"));
						sFecHorFin = new String(rset.getString("FEC_HOR_FIN_TS"));
						sIndAviso = new String(rset.getString("IND_AVISO"));
						sPotDisponible = new String(rset.getString("POT_DISPONIBLE"));
						sComentario = new String(rset.getString("DES_COMENTARIO"));
						
						sFecHorIni = sFecHorIni.replace('.', ':');
						sFecHorFin = sFecHorFin.replace('.', ':');
						
						StringBuffer sBuffer = new StringBuffer();
						sBuffer.append(sDesCentral);
						sBuffer.append(sDesGrupo);
						sBuffer.append(sFecHorIni);
						sBuffer.append(sFecHorFin);
						sBuffer.append(sIndAviso);
						sBuffer.append(sPotDisponible);
						sBuffer.append(sComentario);
						
						datosSalida.add(sBuffer.toString());
					}
				}
			}
		}
		catch(NumberFormatException e)
		{
            Object [] aszArgs = {e.toString()};
            logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ e.toString()+ "]");
			throw new BusinessRuleException (((CenResourceBundle) errorBundle).getString("GenericError", aszArgs), -100);
		}
        catch(SQLException e)
        {
            Object [] aszArgs = {e.toString()};
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ e.toString()+ "]");
			throw new BusinessRuleException (((CenResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", aszArgs), -100);
        }
        catch(GcqsQuerySystemException e)
        {
			Object [] aszArgs = {e.toString()};
            logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ e.toString()+ "]");
			throw new BusinessRuleException (((CenResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", aszArgs), -100);    	
        }
        finally
        {
			if(querySystem != null)
				querySystem.closeStatements();
			
			querySystem = null;
			
			if ( (dbPool != null) && (conn != null) )
				dbPool.freeConnection(DB,"CenOpeInGeIndispHelper",conn);
			
			conn = null;
        }
        
        return datosSalida;
    }
    
    /**
     * Rellena la lista de indisponibilidades del resultado a partir de los registros de
     * ancho fijo obtenidos en getUnavailabilitiesList.
     * 
     * @param listaIndisp
     * 			Lista de indisponibilidades del resultado que se va a rellenar
     * @param arrayIndisp
     * 			Registros de indisponibilidades
     * 
     * @return 
     * 		false si no hay registros, true en caso contrario
     */
    public static boolean makeUnavailabilitiesList(ICenOpeInterfaseSGMERResult.IndispList listaIndisp, ArrayList arrayIndisp)
		throws BusinessRuleException, InvalidResult, ParseException
    {
		String sRegistro = null;
		String sFechaIni = null;
		String sFechaFin = null;
		String sDesCentral = null;
		String sDesGrupo = null;
		Date dFecHorIni = null;
		Date dFecHorFin = null;
		String sPotDisponible = null;
		String sIndAviso = null;
		String sComentario = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH:mm:ss");
		Timestamp tsFecHorIni = null;
		Timestamp tsFecHorFin = null;
		
		if (arrayIndisp.isEmpty())
			return false;
		
		int iSize = arrayIndisp.size();
		for (int i = 0; i < iSize; i++)
		{
			sRegistro = (String) arrayIndisp.get(i);
			
			// Campos de ancho fijo del registro
			sDesCentral = sRegistro.substring(0, 70).trim();
			sDesGrupo = sRegistro.substring(70, 140).trim();
			sFechaIni = sRegistro.substring(140, 156);
			sFechaFin = sRegistro.substring(156, 172);
			sIndAviso = sRegistro.substring(172, 173);
			sPotDisponible = sRegistro.substring(173, 182).trim();
			sComentario = sRegistro.substring(182, 682).trim();
			
			ICenOpeInterfaseSGMERResult.IndispList.IndispReg indispReg = new ICenOpeInterfaseSGMERResult.IndispList.IndispReg();
			indispReg.setDesCentral(sDesCentral);
			indispReg.setDesGrupo(sDesGrupo);
			
			dFecHorIni = sdf.parse(sFechaIni);
			tsFecHorIni = new Timestamp(dFecHorIni.getTime());
			indispReg.setFecHorIni(tsFecHorIni);
			
			dFecHorFin = sdf.parse(sFechaFin);
			tsFecHorFin = new Timestamp(dFecHorFin.getTime());
			indispReg.setFecHorFin(tsFecHorFin);
			
			indispReg.setIndAviso(Long.parseLong(sIndAviso));
			indispReg.setPotDisponible(Double.parseDouble(sPotDisponible));
			indispReg.setDesComentario(sComentario);
			
			listaIndisp.addIndispReg(indispReg);
		}
		
		return true;
    }
    
    /**
	 * *************
	 * Obtiene el listado de indisponibilidades segun los parámetros indicados por el operador.
	 * 
     * @param       ExecuteObject object
     *              Objeto de ejecución que contiene la petición y la conexión.
     * @param		List vArgs,
	 *              Vector con los argumentos necesarios para la query.  
     *              
     * @return 		 Vector vIndisp
     * 				Vector con el listado de indisponibilidades que rellena el servlet.
     * 
     * @exception   GcqsQuerySystemException,
     *              Excepción de ejecución de la query.
     * @exception   SQLException,
     *              Error al trabajar con la BD.
     * @exception   InvalidRequest,
     *              se ha dado un error invalidRequest
	 * *******************
	 */

    public static Vector obtainIndispList(ExecuteObject object, List vArgs)
 		throws GcqsQuerySystemException, SQLException, InvalidRequest, BusinessRuleException
   	{
        List vIndisp = new Vector(10);
        List vAux  = new Vector(10);
        List vResults = new Vector(10);
        List vAuxIndisp = null;
        
        GcqsQuerySystem querySystem = null;
        ResultSet rSet = null;
        
        String sMethodName = "CENOPE_MET_INGE_INDISP";
        String sQueryName = "";
        
        try
        {
            querySystem = new GcqsQuerySystem( sMethodName,
                                                (Vector)vArgs,
                                                object.getRequest().getUser().getId(),
                                                object.getRequest().getUser().getName(),
                                                object.getRequest().getProfile().getId(),
                                                object.getRequest().getLanguage().getLanguageCode(),
                                                object.getRequest().getCountry().getCountryCode() );                           
                            
            querySystem.setConnection(object.getConnection());
            querySystem.execute();
            vResults = querySystem.getResults();
            int iSize = vResults.size();

            for (int a=0;a<iSize;a++)
            {
                vAux = (Vector)vResults.get(a);
                sQueryName = (String)vAux.get(0);
		        
                if (sQueryName.compareTo("CENOPE_QRY_INGE_INDISP") == 0)
                {
                    rSet =(ResultSet)vAux.get(1);
            
                    while (rSet.next())
                    {
                        vAuxIndisp = new Vector(20);
                        
                        vAuxIndisp.add(0, new String(rSet.getString("COD_CENTRAL")));
						vAuxIndisp.add(1, new String(rSet.getString("DES_CENTRAL")));
						vAuxIndisp.add(2, new String(rSet.getString("COD_GRUPO")));
						vAuxIndisp.add(3, new String(rSet.getString("DES_GRUPO")));
                        vAuxIndisp.add(4, new String(rSet.getString("ID_INGE_INDISP")));
                        vAuxIndisp.add(5, new String(rSet.getString("OPTIMIST_LOCK")));
                        vAuxIndisp.add(6, new String(rSet.getString("FEC_HOR_INI_TS")));
                        vAuxIndisp.add(7, new String(rSet.getString("FEC_HOR_FIN_TS")));
                        vAuxIndisp.add(8, new String(rSet.getString("COD_INDISP")));
                        vAuxIndisp.add(9, new String(rSet.getString("POT_DISPONIBLE")));
                        vAuxIndisp.add(10, new String(rSet.getString("POT_NOMINAL")));
                        vAuxIndisp.add(11, new String(rSet.getString("FEC_HOR_ENVIO_TS")));
                        vAuxIndisp.add(12, new String(rSet.getString("NUM_VERSION")));
                        vAuxIndisp.add(13, new String(rSet.getString("COD_INGE_ESTADO_IND")));
                        if(rSet.getString("DES_COMENTARIO") != null)
                            vAuxIndisp.add(14, new String(rSet.getString("DES_COMENTARIO")));
                        else
                            vAuxIndisp.add(14, " ");
                        vAuxIndisp.add(15, new String(rSet.getString("IND_AVISO")));
                        vAuxIndisp.add(16, new String(rSet.getString("IND_AJENO")));
                        vAuxIndisp.add(17, new String(rSet.getString("ID_INGE_TRAMOS")));
						// Indicador Etiqueta de Valor y su descripción.
						vAuxIndisp.add(18, new String(rSet.getString("IND_ETIQVALOR")));
						vAuxIndisp.add(19, new String(rSet.getString("DES_ETIQVALOR")));
                        
                        vIndisp.add(vAuxIndisp);
                    }
                }
            }
        }
        finally
        {
            if( querySystem != null )
                querySystem.closeStatements();
            if( rSet != null )
                rSet.close();
        }
        
		return (Vector) vIndisp;
  	}
    
    /**
     * Metodo que obtiene el listado de indisponibilidades del periodo en un ArrayList.
     * 
     * @param header
     * 			Cabecera de la petición al sistema
     * @param tsFechaIni
     * 			timestamp de la fecha de inicio del periodo que contiene las indisponibilidades a mostrar
     * @param tsFechaFin
     * 			timestamp de la fecha de fin del periodo que contiene las indisponibilidades a mostrar
     * 
     * @param errorBundle
     * 			literales de error del sistema
     * 
     * @param logInstance
     * 			logInstance
     * 
     * @return 
     * 		Devuelve un ArrayList de objetos CenOpeSGMERData
     * 
     * @throws SQLException
     *      Excepción en el caso de que se produzca un error en la BD.
     *      
     * @throws BusinessRuleException
     * 		Excepción cuando se ha dado algún error en la ejecución de la query.
     */
    public static ArrayList getUnavailabilitiesListExt(CenRqHeaderData header, Timestamp tsFechaIni, Timestamp tsFechaFin, ResourceBundle errorBundle, Log logInstance)
		throws SQLException, BusinessRuleException
    {
		ArrayList datosSalida = new ArrayList();
		String sFechaIni = null;
		String sFechaFin = null;
		String sDesCentral = null;
		String sDesGrupo = null;
		String sFecHorIni = null;
		String sFecHorFin = null;
		String sPotDisponible = null;
		String sIndAviso = null;
		String sComentario = null;
		String sIdTramo = null;
		String sCodIndisp = null;
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		
		try
		{
            String sMethodName = "CENOPE_MET_INTERFASE_SGMER_EXT";
            Vector vecResults = new Vector();
            Vector vecArgsList = new Vector();
            Vector vecArgs = new Vector();
            Vector vecAux = new Vector();
            String name = null;
            
            vecArgs.addElement(tsFechaIni.toString());
            vecArgs.addElement(tsFechaFin.toString());
            vecArgs.addElement(tsFechaIni.toString());
            vecArgs.addElement(tsFechaIni.toString());
            vecArgs.addElement(tsFechaIni.toString());
            vecArgs.addElement(tsFechaFin.toString());
            vecArgs.addElement(tsFechaIni.toString());
            vecArgs.addElement(tsFechaIni.toString());
            
            vecArgsList.addElement(vecArgs);
            
            querySystem = new GcqsQuerySystem(
                                sMethodName,
                                vecArgsList,
                                header.getUser().getId(),
                                header.getUser().getName(),
                                header.getProfile().getId(),
                                header.getLanguage().getLanguageCode(),
                                header.getCountry().getCountryCode()
                            );
            
            querySystem.setConnection(header.getConn());   
            querySystem.execute();
            vecResults = querySystem.getResults();
			int itam = vecResults.size();
			
			for (int a=0;a<itam;a++)
			{
				vecAux = (Vector)vecResults.elementAt(a);
				name = (String)vecAux.elementAt(0);
				
				if ( name.compareTo("CENOPE_QRY_INTERFASE_SGMER_EXT") == 0 )
				{
					rset = (ResultSet)vecAux.elementAt(1);
					
					while (rset.next())
					{
						sDesCentral = new String(rset.getString("DES_CENTRAL"));
						sDesGrupo = new String(rset.getString("DES_GRUPO"));
						sFecHorIni = new String(rset.getString("FEC_HOR_INI_TS"));
						sFecHorFin = new String(rset.getString("FEC_HOR_FIN_TS"));
						sIndAviso = new String(rset.getString("IND_AVISO"));
						sPotDisponible = new String(rset.getString("POT_DISPONIBLE"));
						sComentario = new String(rset.getString("DES_COMENTARIO"));
						sIdTramo = new String(rset.getString("ID_INGE_TRAMOS"));
						sCodIndisp = new String(rset.getString("COD_INDISP"));
						
						// Se sustituyen los puntos de las horas por ':' y la coma decimal de la potencia por '.'
						sFecHorIni = sFecHorIni.replace('.', ':');
						sFecHorFin = sFecHorFin.replace('.', ':');
						sPotDisponible = sPotDisponible.replace(',', '.');
						
						CenOpeSGMERData sgmerData = new CenOpeSGMERData(Long.parseLong(sIdTramo), sDesCentral, sDesGrupo, sFecHorIni, sFecHorFin, Long.parseLong(sIndAviso), Double.parseDouble(sPotDisponible), sComentario, sCodIndisp);
						
						datosSalida.add(sgmerData);
					}
				}
			}
		}
        catch(NumberFormatException e)
        {
			Object [] aszArgs = {e.toString()};
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ e.toString()+ "]");
			throw new BusinessRuleException (((CenResourceBundle) errorBundle).getString("GenericError", aszArgs), -100);
        }
        catch(SQLException e)
        {
			Object [] aszArgs = {e.toString()};
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ e.toString()+ "]");
			throw new BusinessRuleException (((CenResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", aszArgs), -100);
        }
        catch(GcqsQuerySystemException e)
        {
			Object [] aszArgs = {e.toString()};
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ e.toString()+ "]");
			throw new BusinessRuleException (((CenResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", aszArgs), -100);
        }
        finally
        {
			if(querySystem != null)
				querySystem.closeStatements();
			
			querySystem = null;
			
			if ( rset != null )
				rset.close();
        }
        
        return datosSalida;
    }

    /**
	 * *************
	 * Obtiene el listado de descargos e incidencias segun las fechas indicadas. Para incidencias no hay parámetros indicados
	 * 
     * @param		tsFechaIni Timestamp,
	 *              Fecha de inicio del periodo que contiene las incidencias a mostrar.
	 * @param		tsFechaFin Timestamp,
	 *              Fecha de fin del periodo que contiene las incidencias a mostrar.
	 * @param		tsFechaHoy Timestamp,
	 *              Fecha del sistema.
     *              
     * @return 		ArrayList con los datos de los descargos e incidencias.
	 *              Cada objeto del ArrayList es del tipo CenOpeInGeRegIncidenciaData.
     * 
     * @exception   SQLException,
     *              Error al trabajar con la BD.
     * 
     * @exception   GcgcCorruptedRegisterException,
     *              Se ha producido un error al realizar una operación sobre la BD.</br>
     *              Instancia de la tabla de descargos corrompida
     *              o imposible acceso a la BD.</br>
     * 
     * @exception   GcqsQuerySystemException,
     *              Excepción de ejecución de la query.
     * 
     * @exception   BusinessRuleException,
     *              Se ha producido un error en una regla de negocio.</br>
     *              Se ha recibido un valor no esperado, o se ha producido
     *              un error de tipo genérico.
     * 
     * @exception   InvalidRequest,
     *              se ha dado un error invalidRequest
     *              
     * @exception   CenBusinessRuleException,
     *              Se ha producido un error en una regla de negocio.</br>
     *              Se ha recibido un valor no esperado, o se ha producido
     *              un error de tipo genérico.
	 * *******************
	 */
    public ArrayList getListIncidencias(CenRqHeaderData header, Timestamp tsFechaIni, Timestamp tsFechaFin, Timestamp tsFechaHoy)
		throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, CenBusinessRuleException, ParseException
    {
		ArrayList alDatos = null;
		long lIndDescargo = 1;
		long lIndIncidencia = 1;
		long lIndFechaInicio = 1;
		long lIndFechaFin = 1;
		long lIndAgrupados = 0;
		long lIndTodos = 1;
		Timestamp tsFechaDesde = null;
		Timestamp tsFechaHasta = null;
		int iNumNodos = 0;
		int iNumCausas = 0;
		Vector vNodos  = null;
		Vector vCausas = null;
		long lIdEstado = 0;
		long lIndCerradasHoy = 0;
		Timestamp tsFechaActual = null;
		long lIndIngeSinIndisp = 0;
		long lIndIngeConIndisp = 0;
		Vector vDescargos = null;
		Vector vIncidencias = null;
		int iReg = 0;
		CenOpeInGeRegIncidenciaData refInge = null;
		
		String sFechaActual = "";
		String sFechaDesde = "";
		String sFechaHasta = "";
		String sFechaAux = "";
		String sDay = "";
		String sMonth = "";
		String sYear = "";
		String codModoFuncionam = "";
		
		// Las fechas se convierten a formato DD/MM/YYYY a partir de los timestamps recibidos.
		tsFechaDesde = new Timestamp(tsFechaIni.getTime());
		tsFechaHasta = new Timestamp(tsFechaFin.getTime());
		sFechaAux = tsFechaDesde.toString();
		sYear = sFechaAux.substring(0, 4);
		sMonth = sFechaAux.substring(5, 7);
		sDay = sFechaAux.substring(8, 10);
		sFechaDesde = sDay + "/" + sMonth + "/" +sYear;
		sFechaAux = tsFechaHasta.toString();
		sYear = sFechaAux.substring(0, 4);
		sMonth = sFechaAux.substring(5, 7);
		sDay = sFechaAux.substring(8, 10);
		sFechaHasta = sDay + "/" + sMonth + "/" +sYear;
		tsFechaActual = new Timestamp(tsFechaHoy.getTime());
		sFechaAux = tsFechaActual.toString();
		sYear = sFechaAux.substring(0, 4);
		sMonth = sFechaAux.substring(5, 7);
		sDay = sFechaAux.substring(8, 10);
		sFechaActual = sDay + "/" + sMonth + "/" +sYear;
		
		if ( lIndDescargo == 1 )
		{			
			vDescargos = getListadoDescargos(
											header.getConn(),
											lIndFechaInicio,
											lIndFechaFin,
											sFechaDesde,
											sFechaHasta,
											lIndTodos,
											lIndAgrupados,
											vNodos,
											codModoFuncionam,
											vCausas);
		}
		
		if ( lIndIncidencia == 1 )
		{		
			vIncidencias = getListadoIncidencias(
											header.getConn(),
											lIndFechaInicio,
											lIndFechaFin,
											sFechaDesde,
											sFechaHasta,
											lIndTodos,
											lIndAgrupados,
											vNodos,
											lIdEstado,
											lIndCerradasHoy,
											sFechaActual,
											lIndIngeSinIndisp,
											lIndIngeConIndisp,
											tsFechaActual,
											codModoFuncionam,
											vCausas);
		}
		
		alDatos = new ArrayList();
		if( ( vDescargos != null ) || ( vIncidencias != null ) )
		{
			if ( vDescargos != null )
			{
				iReg = vDescargos.size();
				for ( int i = 0; i < iReg; i++ )
				{
					refInge = (CenOpeInGeRegIncidenciaData) vDescargos.get(i);
					alDatos.add(refInge);
				}
			}
			
			if ( vIncidencias != null )
			{
				iReg = vIncidencias.size();
				for ( int i = 0; i < iReg; i++ )
				{
					refInge = (CenOpeInGeRegIncidenciaData) vIncidencias.get(i);
					alDatos.add(refInge);
				}
			}
		}
		return alDatos;
    }
	
	
	/**
	 * *************
	 * Obtiene el listado de descargos segun las fechas indicadas.
	 * 
     * @param		lIndFechaInicio long,
	 *              1 -> Sí, 0 -> No. Indica si se selecciona por fecha de inicio de indisponibilidad
	 * @param		lIndFechaFin long,
	 *              1 -> Sí, 0 -> No. Indica si se selecciona por fecha de fin de indisponibilidad.
	 * @param		sFechaDesde String,
	 *              Fecha de inicio del periodo que contiene los descargos a mostrar.
     * @param		sFechaHasta String,
	 *              Fecha de fin del periodo que contiene los descargos a mostrar.
     * @param		lIndTodos long,
	 *              1 -> Sí, 0 -> No. Indica si se incluyen todos los descargos, independientemente de su estado.
     * @param		lIndAgrupados long,
	 *              1 -> Sí, 0 -> No. Indica si se incluyen los agrupados.
     * @param		vNodos Vector vector con los nodos restrictivos
	 * 	 *              
     * @return 		Vector con los datos del listado de descargos.
	 *              Cada posición del Vector contiene una CenOpeInGeRegIncidenciaData con los datos de un descargo.
     * 
     * @exception   SQLException,
     *              Error al trabajar con la BD.
     * 
     * @exception   CenDynamicQueryTooManyRowsException,
     *              TooManyRows.
     *
     * @exception   CenDynamicQueryTimeOutException,
     *              TimeOut Execption.
     *              
     * @exception   CenDynamicQueryNoDataFoundException,
     *              No hay datos asociados a la tabla de descargos.
     * 
     * @exception   CenBusinessRuleException,
     *              Se ha producido un error en una regla de negocio.</br>
     *              Se ha recibido un valor no esperado, o se ha producido
     *              un error de tipo genérico.
	 * *******************
	 */
	private Vector getListadoDescargos(Connection conn,
									   long lIndFechaInicio,
									   long lIndFechaFin,
									   String sFechaDesde,
									   String sFechaHasta,
									   long lIndTodos,
									   long lIndAgrupados,
									   Vector vNodos,
									   String codModoFuncionam,
									   Vector vCausas)
		throws SQLException, CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException, CenDynamicQueryNoDataFoundException, CenBusinessRuleException
	{
		Vector vDatos = null;
		ArrayList lstDatos = new ArrayList();
		RegOutBD reg = null;
		StringBuffer sSelectDege = new StringBuffer();
		String sOrder = "";
		int iRegistros = 0;
		CenOpeInGeRegIncidenciaData refInge = null;
		
		sOrder = " ORDER BY FEC_HOR_INI DESC, FEC_HOR_FIN DESC, IND_AGRUPACION, ID_DETAIL, COD_TRABAJO ASC";
		
		sSelectDege.append(" SELECT B.ID_DEGE_DETALLE AS ID_DETAIL, ");
		sSelectDege.append(" 'I' AS ORIGEN, ");
		sSelectDege.append("		B.OPTIMIST_LOCK AS DETAIL_OL, ");
		sSelectDege.append("	    B.COD_DEGE_DESCARGOS_USU AS COD_TRABAJO, ");
		sSelectDege.append("		B.COD_NODO_ASOCIADO AS COD_GRUPO, ");
		sSelectDege.append("		(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS");
		sSelectDege.append("		 WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(B.COD_NODO_ASOCIADO))");
		sSelectDege.append("		 AS DES_GRUPO, ");
		sSelectDege.append("		(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS");
		sSelectDege.append("		 WHERE COD_TIPO_ELEMENTO = '");
		sSelectDege.append(CenOpeShared.getCodStationNet());
		sSelectDege.append("' START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(B.COD_NODO_ASOCIADO)");
		sSelectDege.append("		 CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)");
		sSelectDege.append("		 AS DES_CENTRAL_GRUPO, ");
		sSelectDege.append("		B.IND_AGRUPACION AS IND_AGRUPACION, ");
		sSelectDege.append("		'D' AS TIPO_TRABAJO, ");
		sSelectDege.append("		A.COD_NODO_ASOCIADO AS COD_CENTRAL, ");
		sSelectDege.append("		(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS");
		sSelectDege.append("		 WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_NODO_ASOCIADO))");
		sSelectDege.append("		 AS DES_CENTRAL, ");
		sSelectDege.append("		A.ID_DEGE_DESCARGO AS ID_PRINCIPAL, ");
		sSelectDege.append("		A.OPTIMIST_LOCK AS PRINCIPAL_OL, ");
		sSelectDege.append("		A.ID_DEGE_ESTADO AS ID_ESTADO, ");
		sSelectDege.append("		D.DES_ESTADO AS DES_ESTADO, ");
		sSelectDege.append("		A.FEC_HOR_INI_TS AS FEC_HOR_INI, ");
		sSelectDege.append("		A.FEC_HOR_FIN_TS AS FEC_HOR_FIN, ");
		sSelectDege.append("		A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD, ");
		sSelectDege.append("		A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD, ");
		sSelectDege.append("		A.ID_INGE_REL_MOTIVO_TIPOGR AS ID_MOTIVO, ");
		sSelectDege.append("		E.COD_MOTIVOS AS COD_MOTIVO, ");
		sSelectDege.append("		I.DES_CORT_MOTIVOS AS DES_MOTIVO, ");
		sSelectDege.append("		0 AS NUM_INDISP, ");
		sSelectDege.append("		A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO, ");
		sSelectDege.append("		TRUNC(B.POT_NOMINAL,2) AS POT_NOMINAL, ");
		sSelectDege.append("		TRUNC(B.POT_DISPONIBLE, 2) AS POT_DISPONIBLE, ");
		sSelectDege.append("		TRUNC((B.POT_NOMINAL - B.POT_DISPONIBLE), 2) AS POT_INDISPONIBLE, ");
		sSelectDege.append("		TRUNC((B.POT_NOMINAL - B.POT_DISPONIBLE)*(24*(A.FEC_HOR_FIN_TS - A.FEC_HOR_INI_TS)), 2)");
		sSelectDege.append("		 AS ENE_INDISPONIBLE, ");
		sSelectDege.append("		0 AS TRAMO ");
		/* Modo de Funcionamiento */
		sSelectDege.append(",(SELECT G.COD_MODO_FUNCIONAM ");
		sSelectDege.append("    FROM CENOPE_DEGE_FUNCION_GRUPODESC G ");
		sSelectDege.append("    WHERE G.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO) ");
		sSelectDege.append("    AS MOD_FUNCION");
		sSelectDege.append(",(SELECT F.DESCRIPCION ");
		sSelectDege.append("    FROM CENBDT_V_FUNCTION_VALUES F, CENOPE_DEGE_FUNCION_GRUPODESC G ");
		sSelectDege.append("    WHERE G.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO ");
		sSelectDege.append("      AND G.COD_MODO_FUNCIONAM = F.CODIGO) ");
		sSelectDege.append("    AS DES_FUNCION ");
		/* Causa del Descargo */
		sSelectDege.append("        , COCA.ID_CAUSA AS ID_CAUSA ");
		sSelectDege.append("        , COCA.CODIGO AS COD_CAUSA ");
		sSelectDege.append("        , COCA.DESCRIPCION AS DES_CAUSA ");
		// Nº de grupos del descargo
		sSelectDege.append(", (SELECT COUNT(ID_DEGE_DESCARGO)");
		sSelectDege.append("   FROM CENOPE_DEGE_DETALLE");
		sSelectDege.append("   WHERE ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO");
		sSelectDege.append("  ) AS NUM_GRUPOS ");
		sSelectDege.append(" FROM CENOPE_DEGE_DESCARGOS A, ");
		sSelectDege.append("	  CENOPE_DEGE_DETALLE B, ");
		sSelectDege.append("	  CENOPE_DEGE_ESTADOS_GEN D, ");
		sSelectDege.append("	  CENOPE_INGE_REL_MOTIVO_TIPOGR E, ");
		sSelectDege.append("	  CENBDT_V_DEGE_INGE_MOTIVOS I, ");
		/* Causa del Descargo */
		sSelectDege.append("      CENOPE_COMUN_CAUSA COCA");
		sSelectDege.append(" WHERE A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO");
		sSelectDege.append("   AND A.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR (+)");
		sSelectDege.append("   AND E.COD_MOTIVOS = I.COD_MOTIVOS (+)");
		sSelectDege.append("   AND D.ID_DEGE_ESTADO = 4");
		sSelectDege.append("   AND A.ID_DEGE_ESTADO = D.ID_DEGE_ESTADO");
		sSelectDege.append("   AND A.ID_CAUSA = COCA.ID_CAUSA (+)");
		sSelectDege.append("   AND ( ( TO_DATE('" + sFechaDesde + "', 'DD/MM/YYYY HH24:MI:SS') <= A.FEC_HOR_INI_TS");
		sSelectDege.append("   AND TO_DATE('" + sFechaHasta + "', 'DD/MM/YYYY HH24:MI:SS') > A.FEC_HOR_INI_TS ) ");
		sSelectDege.append("   OR ( TO_DATE('" + sFechaDesde + "', 'DD/MM/YYYY HH24:MI:SS') >= A.FEC_HOR_INI_TS");
		sSelectDege.append("   AND TO_DATE('" + sFechaDesde + "', 'DD/MM/YYYY HH24:MI:SS') < A.FEC_HOR_FIN_TS ) ) ");
		sSelectDege.append(sOrder);

		try 
		{
			lstDatos = DynamicQueryObject.executeTempSentence(conn, sSelectDege.toString());
			iRegistros = lstDatos.size();
			
			if ( iRegistros > 0 )
			{
				vDatos = new Vector();
				
				for ( int i=0; i < iRegistros; i++ )
				{
					reg = (RegOutBD) lstDatos.get(i);
					
					// Se procede a guardar el registro en el objeto vector correspondiente.
					refInge = guardarRegistro(reg);
					
					// Se usan las constantes de la clase para indicar el bitmap y que no es un tramo.
					refInge.setBitmapIndisp(_BITMAP_INDISP_DESCARGO);
					refInge.setEsTramo(_NO_ES_TRAMO);
					vDatos.add(refInge);
				}
			}
		}
		catch (CenDynamicQueryNoDataFoundException e)
		{
			Log.getInstance().trace("No se han encontrado descargos.");
		}
		
		return vDatos;
	}
	
	/**
	 * *************
	 * Obtiene el listado de incidencias.
	 * 
     * @param		lIndFechaInicio long,
	 *              1 -> Sí, 0 -> No. Indica si se selecciona por fecha de inicio de indisponibilidad
	 * @param		lIndFechaFin long,
	 *              1 -> Sí, 0 -> No. Indica si se selecciona por fecha de fin de indisponibilidad.
	 * @param		sFechaDesde String,
	 *              Fecha de inicio del periodo que contiene las incidencias a mostrar.
     * @param		sFechaHasta String,
	 *              Fecha de fin del periodo que contiene las incidencias a mostrar.
     * @param		lIndTodos long,
	 *              1 -> Sí, 0 -> No. Indica si se incluyen todas las incidencias, independientemente de su estado.
     * @param		lIndAgrupados long,
	 *              1 -> Sí, 0 -> No. Indica si se incluyen los agrupados.
     * @param		vNodos Vector vector con los nodos restrictivos.
     * @param		lIdEstado long,
	 *              ID del estado de las incidencias que se incluyen.
     * @param		lIndCerradasHoy long,
	 *              1 -> Sí, 0 -> No. Indica si se incluyen las incidencias cerradas en el día.
     * 
     * @param		sFechaActual String,
	 *              Fecha de hoy.
     * @param		lIndIngeSinIndisp long,
	 *              1 -> Sí, 0 -> No. Indica si se incluyen las incidencias que NO tienen indisponibilidad asociada.
     * @param		lIndIngeConIndisp long,
	 *              1 -> Sí, 0 -> No. Indica si se incluyen las incidencias que tienen indisponibilidad asociada.
     * 
     * @param		tsFechaActual Timestamp,
	 *              Fecha actual.
	 * 	 *              
     * @return 		Vector con los datos.
	 *              Cada posición del Vector es un CenOpeInGeRegIncidenciaData de una incidencia o de uno de sus tramos.
     * 
     * @exception   SQLException,
     *              Error en el acceso a la BD.
     * 
     * @exception   CenDynamicQueryTooManyRowsException,
     *              TooManyRows.
     * 
     * @exception   CenDynamicQueryTimeOutException,
     *              TimeOut Exception.
     *
     * @exception   CenDynamicQueryNoDataFoundException,
     *              No se han encontrado incidencias.
     * 
     * @exception   CenBusinessRuleException,
     *              Se ha producido un error en una regla de negocio.</br>
     *              Se ha recibido un valor no esperado, o se ha producido
     *              un error de tipo genérico.
	 * *******************
	 */
	private Vector getListadoIncidencias(Connection conn,
										 long lIndFechaInicio,
										 long lIndFechaFin,
										 String sFechaDesde,
										 String sFechaHasta,
										 long lIndTodos,
										 long lIndAgrupados,
										 Vector vNodos,
										 long lIdEstado,
										 long lIndCerradasHoy,
										 String sFechaActual,
										 long lIndIngeSinIndisp,
										 long lIndIngeConIndisp,
										 Timestamp tsFechaActual,
										 String codModoFuncionam,
										 Vector vCausas)
		throws SQLException, CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException, CenDynamicQueryNoDataFoundException, CenBusinessRuleException, ParseException
	{
		Vector vDatos = null;
		ArrayList lstDatosNoTramos = new ArrayList();
		ArrayList lstDatosTramos = new ArrayList();
		RegOutBD reg = null;
		StringBuffer sSelect = new StringBuffer();
		StringBuffer sSelectNoTramo = new StringBuffer();
		StringBuffer sFrom = new StringBuffer();
		StringBuffer sWhereComun = new StringBuffer();
		StringBuffer sWhere = new StringBuffer();
		String sOrder = "";
		int iRegNoTramos = 0;
		CenOpeInGeRegIncidenciaData refInge = null;
		CenopeIngeTramos refTramo = null;
		String sTipoBitmap = "";
		StringBuffer sSelectInge = new StringBuffer();
		String sIdIncidencia = "";
		
		// Modo de Funcionamiento
		StringBuffer sSelectFuncGrupo = new StringBuffer();
		
		// Nº de grupos de la incidencia
		StringBuffer sSelectNumGrupos = new StringBuffer();
                        
		vDatos = new Vector();
		
		sSelect.append(" SELECT B.ID_INGE_DETALLE AS ID_DETAIL, ");
		sSelect.append(" (SELECT B.ID_INGE_DETALLE FROM CENOPE_DEGE_DETALLE WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA AND CENOPE_DEGE_DETALLE.COD_DEGE_DESCARGOS_USU = B.COD_INGE_DETALLE_USU) AS ORIGEN, ");
		sSelect.append(" 		B.OPTIMIST_LOCK AS DETAIL_OL, ");
		sSelect.append("        B.COD_INGE_DETALLE_USU AS COD_TRABAJO, ");
		sSelect.append("		B.COD_NODO_ASOCIADO AS COD_GRUPO, ");
		sSelect.append("		(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS");
		sSelect.append("		 WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (B.COD_NODO_ASOCIADO))");
		sSelect.append("		 AS DES_GRUPO, ");
		sSelect.append("		(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS");
		sSelect.append("		 WHERE COD_TIPO_ELEMENTO = '");
		sSelect.append(CenOpeShared.getCodStationNet());
		sSelect.append("' START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(B.COD_NODO_ASOCIADO)");
		sSelect.append("		 CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)");
		sSelect.append("		 AS DES_CENTRAL_GRUPO, ");
		sSelect.append("		B.IND_AGRUPACION AS IND_AGRUPACION, ");
		sSelect.append("		'I' AS TIPO_TRABAJO, ");
		sSelect.append("		A.COD_NODO_ASOCIADO AS COD_CENTRAL, ");
		sSelect.append("		(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS");
		sSelect.append("		 WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (A.COD_NODO_ASOCIADO))");
		sSelect.append("		 AS DES_CENTRAL, ");
		sSelect.append("		A.ID_INGE_INCIDENCIA AS ID_PRINCIPAL, ");
		sSelect.append("		A.OPTIMIST_LOCK AS PRINCIPAL_OL, ");
		sSelect.append("		A.ID_INGE_ESTADO AS ID_ESTADO, ");
		sSelect.append("		D.DES_ESTADO AS DES_ESTADO, ");
		sSelect.append("		A.FEC_HOR_INI_TS AS FEC_HOR_INI, ");
		sSelect.append("		A.FEC_HOR_FIN_TS AS FEC_HOR_FIN, ");
		sSelect.append("		A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD, ");
		sSelect.append("		A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD, ");
		sSelect.append("		A.ID_INGE_REL_MOTIVO_TIPOGR AS ID_MOTIVO, ");
		sSelect.append("		E.COD_MOTIVOS AS COD_MOTIVO, ");
		sSelect.append("		I.DES_CORT_MOTIVOS AS DES_MOTIVO, ");
		sSelect.append("		A.NUM_INDISP AS NUM_INDISP, ");
		sSelect.append("		A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO, ");
		sSelect.append("		TRUNC(B.POT_NOMINAL, 2) AS POT_NOMINAL, ");
		sSelect.append("		(SELECT DISTINCT TRUNC(POT_DISPONIBLE, 2)");
		sSelect.append("      FROM CENOPE_INGE_TRAMOS");
		sSelect.append("		 WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE");
		sSelect.append("		 AND ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA");
		sSelect.append("		 AND NUM_ORDEN = (SELECT MAX(NUM_ORDEN) ");
		sSelect.append("		                  FROM CENOPE_INGE_TRAMOS  ");
		sSelect.append("		                  WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE");
		sSelect.append("						  AND ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA))");
		sSelect.append("		AS POT_DISPONIBLE,");
		sSelect.append("		0 AS POT_INDISPONIBLE, ");
		sSelectNoTramo.append("(SELECT TRUNC(SUM(ENE_INDISPONIBLE), 2) FROM CENOPE_INGE_TRAMOS ");
		sSelectNoTramo.append(" WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE ");
		sSelectNoTramo.append(" AND ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) AS ENE_INDISPONIBLE, ");
		sSelectNoTramo.append("0 AS TRAMO");
		
		/* Modo de funcionamiento */
		sSelectFuncGrupo.append(",(SELECT G.COD_MODO_FUNCIONAM ");
		sSelectFuncGrupo.append("    FROM CENOPE_INGE_FUNCION_GRUPO G ");
		sSelectFuncGrupo.append("    WHERE G.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) ");
		sSelectFuncGrupo.append("    AS MOD_FUNCION");
		sSelectFuncGrupo.append(",(SELECT F.DESCRIPCION ");
		sSelectFuncGrupo.append("    FROM CENBDT_V_FUNCTION_VALUES F, CENOPE_INGE_FUNCION_GRUPO G ");
		sSelectFuncGrupo.append("    WHERE G.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA ");
		sSelectFuncGrupo.append("      AND G.COD_MODO_FUNCIONAM = F.CODIGO) ");
		sSelectFuncGrupo.append("    AS DES_FUNCION ");
		/* Causa del Descargo */
		sSelectFuncGrupo.append("        , COCA.ID_CAUSA AS ID_CAUSA ");
		sSelectFuncGrupo.append("        , COCA.CODIGO AS COD_CAUSA ");
		sSelectFuncGrupo.append("        , COCA.DESCRIPCION AS DES_CAUSA ");
		
		// Nº de grupos de la incidencia
		sSelectNumGrupos.append(", (SELECT COUNT(ID_INGE_INCIDENCIA)");
		sSelectNumGrupos.append("   FROM CENOPE_INGE_DETALLE");
		sSelectNumGrupos.append("   WHERE ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA");
		sSelectNumGrupos.append("  ) AS NUM_GRUPOS ");
		
		sFrom.append(" FROM CENOPE_INGE_INCIDENCIAS A, ");
		sFrom.append("		CENOPE_INGE_DETALLE B, ");
		sFrom.append("		CENOPE_INGE_ESTADOS D, ");
		sFrom.append("		CENOPE_INGE_REL_MOTIVO_TIPOGR E, ");
		sFrom.append("		CENBDT_V_DEGE_INGE_MOTIVOS I, ");
		/* Causa del Descargo */
		sFrom.append("       CENOPE_COMUN_CAUSA COCA");
		sWhereComun.append(" WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA");
		sWhereComun.append("   AND A.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR (+)");
		sWhereComun.append("   AND E.COD_MOTIVOS = I.COD_MOTIVOS (+)");
		sWhereComun.append("   AND A.ID_INGE_ESTADO = D.ID_INGE_ESTADO");
		sWhereComun.append("   AND A.ID_CAUSA = COCA.ID_CAUSA (+)");
		sWhere.append("   AND ( ( TO_DATE('" + sFechaDesde + "', 'DD/MM/YYYY HH24:MI:SS') <= A.FEC_HOR_INI_TS");
		sWhere.append("   AND TO_DATE('" + sFechaHasta + "', 'DD/MM/YYYY HH24:MI:SS') > A.FEC_HOR_INI_TS ) ");
		sWhere.append("   OR ( TO_DATE('" + sFechaDesde + "', 'DD/MM/YYYY HH24:MI:SS') >= A.FEC_HOR_INI_TS");
		sWhere.append("   AND TO_DATE('" + sFechaDesde + "', 'DD/MM/YYYY HH24:MI:SS') < A.FEC_HOR_FIN_TS ) ) ");
		sOrder = " ORDER BY FEC_HOR_INI DESC, FEC_HOR_FIN DESC, IND_AGRUPACION, ID_DETAIL, COD_TRABAJO ASC";

		sSelectInge.append(sSelect);
		sSelectInge.append(sSelectNoTramo);
		/* Modo de Funcionamiento */
		sSelectInge.append(sSelectFuncGrupo);
		sSelectInge.append(sSelectNumGrupos);
		sSelectInge.append(sFrom);
		sSelectInge.append(sWhereComun);
		sSelectInge.append(sWhere);
		sSelectInge.append(sOrder);

		try 
		{
			lstDatosNoTramos = DynamicQueryObject.executeTempSentence(conn, sSelectInge.toString());
		} 
		catch (CenDynamicQueryNoDataFoundException e) 
		{
			Log.getInstance().trace("No se han encontrado incidencias.");
		}

		iRegNoTramos = lstDatosNoTramos.size();
		if ( iRegNoTramos > 0 )
		{
			for ( int i=0; i < iRegNoTramos; i++ )
			{
				reg = (RegOutBD) lstDatosNoTramos.get(i);
				// Se procede a guardar el registro en el objeto vector correspondiente.
				refInge = guardarRegistro(reg);
				//Calcular el tipo de bitmap para las indisponibilidades.
				sIdIncidencia = refInge.getIdDetail();
				// Se obtiene una cadena que informa del estado de las indisponibilidades asociadas.
				sTipoBitmap = getIndisponibilidades(	
														conn,
														tsFechaActual,
														sIdIncidencia);
				refInge.setBitmapIndisp(sTipoBitmap);

				boolean bTramos = false;
				
				String sWhereTramos = "ID_INGE_DETALLE = " + sIdIncidencia;
				Vector vTramos = CenopeIngeTramos.search(conn, sWhereTramos, "");
				
				if ( vTramos != null && vTramos.size() > 1 )
				{
					bTramos = true;
					refInge.setTramo("1");
				}
				else
					refInge.setTramo("0");
				refInge.setEsTramo(_NO_ES_TRAMO);
				vDatos.add(refInge);
				
				// Registros de los tramos de la incidencia.
				int iNumTramos = vTramos.size();
				for ( int j = 0; j < iNumTramos; j++ )
				{
					refTramo = (CenopeIngeTramos) vTramos.get(j);
					
					// Se procede a guardar el registro en el objeto vector correspondiente.
					CenOpeInGeRegIncidenciaData refIngeTramo = guardarRegistroExt(refInge, refTramo);
					refIngeTramo.setEsTramo(_SI_ES_TRAMO);
					vDatos.add(refIngeTramo);
				}
			}
		}
		
		return vDatos;
	}
	
	/**
 	* Función que obtiene las distintas incidencias asociadas a una indisponibilidad.
 	*
	* @param 	sgmedData
 	*           	el dato obtenido desde la respuesta del SGMER
 	* @param 	conn
 	*             	Conexión con la BD
 	* @param 	tsFechaActual
 	*             	Fecha actual
  	* 
 	* @return 
 	*     	ArrayList con las incidencias asociadas al tramo de la indisponibilidad
 	*             	
 	* @exception   	SQLException,
 	*					Error al acceder a la BD.
 	* @exception   	CenDynamicQueryTooManyRowsException,
 	*					TooManyRows Execption.
 	*				
 	* @exception   	CenDynamicQueryTimeOutException,
 	*				TimeOut Execption.
 	*				
 	* @exception   	CenDynamicQueryNoDataFoundException,
 	*				NoDataFound Execption.
	*/
    public ArrayList getInGeAssociated(CenOpeSGMERData sgmedData, Connection conn, Timestamp tsFechaActual)
		throws SQLException, CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException, CenDynamicQueryNoDataFoundException, CenBusinessRuleException, ParseException
	{
		ArrayList alDatos = null;
		ArrayList lstDatosNoTramos = new ArrayList();
		ArrayList lstDatosTramos = new ArrayList();
		RegOutBD reg = null;
		StringBuffer sSelect = new StringBuffer();
		StringBuffer sSelectNoTramo = new StringBuffer();
		StringBuffer sFrom = new StringBuffer();
		StringBuffer sWhereComun = new StringBuffer();
		StringBuffer sWhere = new StringBuffer();
		String sOrder = "";
		int iRegNoTramos = 0;
		CenOpeInGeRegIncidenciaData refInge = null;
		String sTipoBitmap = "";
		StringBuffer sSelectInge = new StringBuffer();
		String sIdIncidencia = "";
		
		// Modo de Funcionamiento
		StringBuffer sSelectFuncGrupo = new StringBuffer();
		
		// Nº de grupos de la incidencia
		StringBuffer sSelectNumGrupos = new StringBuffer();
		
		alDatos = new ArrayList();
		
		sSelect.append(" SELECT B.ID_INGE_DETALLE AS ID_DETAIL, ");
		sSelect.append(" (SELECT B.ID_INGE_DETALLE FROM CENOPE_DEGE_DETALLE WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA AND CENOPE_DEGE_DETALLE.COD_DEGE_DESCARGOS_USU = B.COD_INGE_DETALLE_USU) AS ORIGEN, ");
		sSelect.append(" 		B.OPTIMIST_LOCK AS DETAIL_OL, ");
		sSelect.append("        B.COD_INGE_DETALLE_USU AS COD_TRABAJO, ");
		sSelect.append("		B.COD_NODO_ASOCIADO AS COD_GRUPO, ");
		sSelect.append("		(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS");
		sSelect.append("		 WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (B.COD_NODO_ASOCIADO))");
		sSelect.append("		 AS DES_GRUPO, ");
		sSelect.append("		(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS");
		sSelect.append("		 WHERE COD_TIPO_ELEMENTO = '");
		sSelect.append(CenOpeShared.getCodStationNet());
		sSelect.append("' START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(B.COD_NODO_ASOCIADO)");
		sSelect.append("		 CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)");
		sSelect.append("		 AS DES_CENTRAL_GRUPO, ");
		sSelect.append("		B.IND_AGRUPACION AS IND_AGRUPACION, ");
		sSelect.append("		'I' AS TIPO_TRABAJO, ");
		sSelect.append("		A.COD_NODO_ASOCIADO AS COD_CENTRAL, ");
		sSelect.append("		(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS");
		sSelect.append("		 WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (A.COD_NODO_ASOCIADO))");
		sSelect.append("		 AS DES_CENTRAL, ");
		sSelect.append("		A.ID_INGE_INCIDENCIA AS ID_PRINCIPAL, ");
		sSelect.append("		A.OPTIMIST_LOCK AS PRINCIPAL_OL, ");
		sSelect.append("		A.ID_INGE_ESTADO AS ID_ESTADO, ");
		sSelect.append("		D.DES_ESTADO AS DES_ESTADO, ");
		sSelect.append("		A.FEC_HOR_INI_TS AS FEC_HOR_INI, ");
		sSelect.append("		A.FEC_HOR_FIN_TS AS FEC_HOR_FIN, ");
		sSelect.append("		A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD, ");
		sSelect.append("		A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD, ");
		sSelect.append("		A.ID_INGE_REL_MOTIVO_TIPOGR AS ID_MOTIVO, ");
		sSelect.append("		E.COD_MOTIVOS AS COD_MOTIVO, ");
		sSelect.append("		I.DES_CORT_MOTIVOS AS DES_MOTIVO, ");
		sSelect.append("		A.NUM_INDISP AS NUM_INDISP, ");
		sSelect.append("		A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO, ");
		sSelect.append("		TRUNC(B.POT_NOMINAL, 2) AS POT_NOMINAL, ");
		sSelect.append("		(SELECT DISTINCT TRUNC(POT_DISPONIBLE, 2)");
		sSelect.append("      FROM CENOPE_INGE_TRAMOS");
		sSelect.append("		 WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE");
		sSelect.append("		 AND ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA");
		sSelect.append("		 AND NUM_ORDEN = (SELECT MAX(NUM_ORDEN) ");
		sSelect.append("		                  FROM CENOPE_INGE_TRAMOS  ");
		sSelect.append("		                  WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE");
		sSelect.append("						  AND ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA))");
		sSelect.append("		AS POT_DISPONIBLE,");
		sSelect.append("		0 AS POT_INDISPONIBLE, ");
		sSelectNoTramo.append("(SELECT TRUNC(SUM(ENE_INDISPONIBLE), 2) FROM CENOPE_INGE_TRAMOS ");
		sSelectNoTramo.append(" WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE ");
		sSelectNoTramo.append(" AND ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) AS ENE_INDISPONIBLE, ");
		sSelectNoTramo.append("0 AS TRAMO");
		
		/* Modo de funcionamiento */
		sSelectFuncGrupo.append(",(SELECT G.COD_MODO_FUNCIONAM ");
		sSelectFuncGrupo.append("    FROM CENOPE_INGE_FUNCION_GRUPO G ");
		sSelectFuncGrupo.append("    WHERE G.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) ");
		sSelectFuncGrupo.append("    AS MOD_FUNCION");
		sSelectFuncGrupo.append(",(SELECT F.DESCRIPCION ");
		sSelectFuncGrupo.append("    FROM CENBDT_V_FUNCTION_VALUES F, CENOPE_INGE_FUNCION_GRUPO G ");
		sSelectFuncGrupo.append("    WHERE G.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA ");
		sSelectFuncGrupo.append("      AND G.COD_MODO_FUNCIONAM = F.CODIGO) ");
		sSelectFuncGrupo.append("    AS DES_FUNCION ");
		/* Causa del Descargo */
		sSelectFuncGrupo.append("        , COCA.ID_CAUSA AS ID_CAUSA ");
		sSelectFuncGrupo.append("        , COCA.CODIGO AS COD_CAUSA ");
		sSelectFuncGrupo.append("        , COCA.DESCRIPCION AS DES_CAUSA ");
		
		// Nº de grupos de la incidencia
		sSelectNumGrupos.append(", (SELECT COUNT(ID_INGE_INCIDENCIA)");
		sSelectNumGrupos.append("   FROM CENOPE_INGE_DETALLE");
		sSelectNumGrupos.append("   WHERE ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA");
		sSelectNumGrupos.append("  ) AS NUM_GRUPOS ");
		
		sFrom.append(" FROM CENOPE_INGE_INCIDENCIAS A, ");
		sFrom.append("		CENOPE_INGE_DETALLE B, ");
		sFrom.append("		CENOPE_INGE_TRAMOS C, ");
		sFrom.append("		CENOPE_INGE_ESTADOS D, ");
		sFrom.append("		CENOPE_INGE_REL_MOTIVO_TIPOGR E, ");
		sFrom.append("		CENBDT_V_DEGE_INGE_MOTIVOS I, ");
		/* Causa del Descargo */
		sFrom.append("       CENOPE_COMUN_CAUSA COCA");
		sWhereComun.append(" WHERE C.ID_INGE_TRAMOS = " + sgmedData.getIdTramo());
		sWhereComun.append(" AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA");
		sWhereComun.append("   AND B.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA");
		sWhereComun.append("	  AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE");
		sWhereComun.append("   AND A.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR (+)");
		sWhereComun.append("   AND E.COD_MOTIVOS = I.COD_MOTIVOS (+)");
		sWhereComun.append("   AND A.ID_INGE_ESTADO = D.ID_INGE_ESTADO");
		sWhereComun.append("   AND A.ID_CAUSA = COCA.ID_CAUSA (+)");
		sOrder = " ORDER BY FEC_HOR_INI DESC, FEC_HOR_FIN DESC, IND_AGRUPACION, ID_DETAIL, COD_TRABAJO ASC";

		sSelectInge.append(sSelect);
		sSelectInge.append(sSelectNoTramo);
		/* Modo de Funcionamiento */
		sSelectInge.append(sSelectFuncGrupo);
		sSelectInge.append(sSelectNumGrupos);
		sSelectInge.append(sFrom);
		sSelectInge.append(sWhereComun);
		sSelectInge.append(sWhere);
		sSelectInge.append(sOrder);

		try 
		{
			lstDatosNoTramos = DynamicQueryObject.executeTempSentence(conn, sSelectInge.toString());
		} 
		catch (CenDynamicQueryNoDataFoundException e) 
		{
			Log.getInstance().trace("No se han encontrado incidencias.");
		}

		iRegNoTramos = lstDatosNoTramos.size();
		if ( iRegNoTramos > 0 )
		{
			for ( int i=0; i < iRegNoTramos; i++ )
			{
				reg = (RegOutBD) lstDatosNoTramos.get(i);
				// Se procede a guardar el registro en el objeto vector correspondiente.
				refInge = guardarRegistro(reg);
				//Calcular el tipo de bitmap para las indisponibilidades.
				sIdIncidencia = refInge.getIdDetail();
				// Se obtiene una cadena que informa del estado de las indisponibilidades asociadas.
				sTipoBitmap = getIndisponibilidades(	
														conn,
														tsFechaActual,
														sIdIncidencia);
				refInge.setBitmapIndisp(sTipoBitmap);

				boolean bTramos = true;

				refInge.setTramo("" + sgmedData.getIdTramo());
				alDatos.add(refInge);
			}
		}

        return alDatos;
    }
	
	/**
	 * *****
	 * Guarda el registro obtenido de la consulta de incidencias en un objeto CenOpeInGeRegIncidenciaData.
	 * 
	 * RegOutBD reg,
	 *              Registro.
	 * @return 		Objeto de tipo CenOpeInGeRegIncidenciaData.
	 * ******
	 */
	private CenOpeInGeRegIncidenciaData guardarRegistro(RegOutBD reg)
	{
		CenOpeInGeRegIncidenciaData refInge = new CenOpeInGeRegIncidenciaData();
		
		refInge.setIdDetail(reg.getString());
		refInge.setOrigen(reg.getString());
		refInge.setDetailOl(reg.getString());
		refInge.setCodTrabajo(reg.getString());
		refInge.setCodGrupo(reg.getString());
		refInge.setDesGrupo(reg.getString());
		refInge.setDesCentralGrupo(reg.getString());
		refInge.setIndAgrupacion(reg.getString());
		refInge.setTipoTrabajo(reg.getString());
		refInge.setCodCentral(reg.getString());
		refInge.setDesCentral(reg.getString());
		refInge.setIdPrincipal(reg.getString());
		refInge.setPrincipalOl(reg.getString());
		refInge.setIdEstado(reg.getString());
		refInge.setDesEstado(reg.getString());
		refInge.setFecHorIni(reg.getString());
		refInge.setFecHorFin(reg.getString());
		refInge.setFecHorSolicitud(reg.getString());
		refInge.setCodUsuSolicitud(reg.getString());
		refInge.setIdMotivo(reg.getString());
		refInge.setCodMotivo(reg.getString());
		refInge.setDesMotivo(reg.getString());
		refInge.setNumIndisp(reg.getString());
		refInge.setDesTrabajo(reg.getString());
		
		refInge.setPotNominal(reg.getString());
		refInge.setPotDisponible(reg.getString());
		refInge.setPotIndisponible(reg.getString());
		refInge.setEneIndisponible(reg.getString());
		
		refInge.setTramo(reg.getString());
		
		// Modo de funcionamiento
		refInge.setCodModoFuncionam(reg.getString());
		refInge.setDesModoFuncionam(reg.getString());
		// Causa del descargo
		refInge.setIdCausa(reg.getString());
	    refInge.setCodigoCausa(reg.getString());
	    refInge.setDescripcionCausa(reg.getString());
	    // Nº de grupos
		refInge.setNumGrupos(reg.getString());
		
		return refInge;
	}
	
	/**
	 * *****
	 * Guarda el registro obtenido de la consulta de incidencias con los datos de un tramo.
	 * 
     * @param		CenOpeInGeRegIncidenciaData refIncidencia,
	 *              Incidencia.
     * @param		CenopeIngeTramos refTramo,
	 *              Tramo de la incidencia que se está tratando.
	 *              
	 * @return 	Objeto de tipo <code>CenOpeInGeRegIncidenciaData</code>.
	 * ******
	 */
	public CenOpeInGeRegIncidenciaData guardarRegistroExt(CenOpeInGeRegIncidenciaData refIncidencia, CenopeIngeTramos refTramo)
	{
		CenOpeInGeRegIncidenciaData refInge = new CenOpeInGeRegIncidenciaData();
		
		refInge.setIdDetail(refIncidencia.getIdDetail());
		refInge.setOrigen(refIncidencia.getOrigen());
		refInge.setDetailOl(refIncidencia.getDetailOl());
		refInge.setCodTrabajo(refIncidencia.getCodTrabajo());
		refInge.setCodGrupo(refIncidencia.getCodGrupo());
		refInge.setDesGrupo(refIncidencia.getDesGrupo());
		refInge.setDesCentralGrupo(refIncidencia.getDesCentralGrupo());
		refInge.setIndAgrupacion(refIncidencia.getIndAgrupacion());
		refInge.setTipoTrabajo(refIncidencia.getTipoTrabajo());
		refInge.setCodCentral(refIncidencia.getCodCentral());
		refInge.setDesCentral(refIncidencia.getDesCentral());
		refInge.setIdPrincipal(refIncidencia.getIdPrincipal());
		refInge.setPrincipalOl(refIncidencia.getPrincipalOl());
		refInge.setIdEstado(refIncidencia.getIdEstado());
		refInge.setDesEstado(refIncidencia.getDesEstado());
		
		refInge.setFecHorIni(refTramo.getFecHorIniTs().toString());
		refInge.setFecHorFin(refTramo.getFecHorFinTs().toString());
		
		refInge.setFecHorSolicitud(refIncidencia.getFecHorSolicitud());
		refInge.setCodUsuSolicitud(refIncidencia.getCodUsuSolicitud());
		refInge.setIdMotivo(refIncidencia.getIdMotivo());
		refInge.setCodMotivo(refIncidencia.getCodMotivo());
		refInge.setDesMotivo(refIncidencia.getDesMotivo());
		refInge.setNumIndisp(refIncidencia.getNumIndisp());
		refInge.setDesTrabajo(refIncidencia.getDesTrabajo());
		
		refInge.setPotNominal(refIncidencia.getPotNominal());
		refInge.setPotDisponible((new Double(refTramo.getPotDisponible())).toString());
		double dPotIndisponible = (new Double(refIncidencia.getPotNominal())).doubleValue() - refTramo.getPotDisponible();
		refInge.setPotIndisponible(((new Double(dPotIndisponible)).toString()));
		refInge.setEneIndisponible((new Double(refTramo.getEneIndisponible())).toString());
		
		refInge.setTramo("" + refTramo.getIdIngeTramos());
		
		refInge.setBitmapIndisp(refIncidencia.getBitmapIndisp());
		
		refInge.setIdCausa(refIncidencia.getIdCausa());
	    refInge.setCodigoCausa(refIncidencia.getCodigoCausa());
	    refInge.setDescripcionCausa(refIncidencia.getDescripcionCausa());
		
	    // Nº de grupos
		refInge.setNumGrupos(refIncidencia.getNumGrupos());
	    
		return refInge;
	}
	
	/**
	 * *****
	 * Obtiene el tipo de bitmap (se usarán las distintas constantes para ello) para las indisponibilidades asociadas. 
	 * Las fechas de las indisponibilidades se comparan con la fecha actual recibida.
	 * 
     * @param		Timestamp tsFechaActual,
	 *              Timestamp con la fecha actual.
     * @param		String sIdIncidencia
	 *              Id del detalle de la incidencia de la que se van a recoger las indisponibilidades. 
	 * 		 
     * 
     * @exception   SQLException,
     *              Error al trabajar con la BD.
     * 
     * @exception   CenDynamicQueryTooManyRowsException,
     *              TooManyRows.
     *
     * @exception   CenDynamicQueryTimeOutException,
     *              TimeOut Execption.
     *              
     * @exception   CenDynamicQueryNoDataFoundException,
     *              No se han encontrado indisponibilidades.
	 * *****
	 */
	private String getIndisponibilidades(Connection conn,
										 Timestamp tsFechaActual,
										 String sIdIncidencia)
		throws SQLException, CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException, CenDynamicQueryNoDataFoundException, ParseException
	{
 		String sTipoBitmap = "";
 		StringBuffer sSelect = new StringBuffer();
 		ArrayList lstIndisp = new ArrayList();
 		RegOutBD reg = null;
 		int iNumIndisp = 0;
 		boolean bPrevistas = false;
 		boolean bEnCurso = false;
 		boolean bFinalizadas = false;
 		String sFechaInicio = "";
 		String sFechaFin = "";
 		
 		sSelect.append(" SELECT a1.FEC_HOR_INI_TS, a1.FEC_HOR_FIN_TS");
 		sSelect.append(" FROM CENOPE_INGE_INDISP A1");
 		sSelect.append(" WHERE (A1.COD_INDISP, A1.ID_INGE_INDISP) IN (");
 		sSelect.append(" SELECT DISTINCT A1.COD_INDISP, MAX(A1.ID_INGE_INDISP)");
 		sSelect.append(" FROM CENOPE_INGE_INDISP A1,");
 		sSelect.append(" CENOPE_INGE_TRAMOS B1");
 		sSelect.append(" WHERE A1.ID_INGE_TRAMOS = B1.ID_INGE_TRAMOS");
 		sSelect.append(" AND B1.ID_INGE_DETALLE =  " + sIdIncidencia);
 		sSelect.append(" GROUP BY A1.COD_INDISP)");
 		sSelect.append(" AND A1.COD_INGE_ESTADO_IND <> 'AI'");

 		try 
 		{
 			lstIndisp = DynamicQueryObject.executeTempSentence(conn, sSelect.toString());
			iNumIndisp = lstIndisp.size();
			
 			if ( iNumIndisp > 0 )
 			{
				for ( int i=0; i < iNumIndisp; i++ )
				{
					reg = (RegOutBD) lstIndisp.get(i);
					
					sFechaInicio = reg.getString();
					sFechaFin = reg.getString();
					
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                	Date dFechaInicio = sdf.parse(sFechaInicio);
                	Date dFechaFin = sdf.parse(sFechaFin);
					
					if ( tsFechaActual.compareTo(new Timestamp(dFechaInicio.getTime())) < 0 )
						bPrevistas = true;
					if ( tsFechaActual.compareTo(new Timestamp(dFechaInicio.getTime())) >= 0 &&
						 tsFechaActual.compareTo(new Timestamp(dFechaFin.getTime())) <= 0 )
						bEnCurso = true;
				}
				
				if ( bEnCurso )
					sTipoBitmap = _BITMAP_INDISP_ENCURSO;
				else
				{
					if ( bPrevistas )
						sTipoBitmap = _BITMAP_INDISP_PREVISTA;
					else
						sTipoBitmap = _BITMAP_INDISP_FINALIZADA;
				}
 			}
 		}
 		catch (CenDynamicQueryNoDataFoundException e)
 		{
 			Log.getInstance().trace("No se han encontrado indisponibilidades.");
 			sTipoBitmap = _BITMAP_INDISP_INCIDENCIA;
 		}
		
 		return sTipoBitmap;
	}
	
}
