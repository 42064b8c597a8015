package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.interfaces.tibco.helper.CenOpeIntTibcoUpdIndHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeGestIndInstHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeGestIndInst;
import com.cydenex.ocen.operacion.persistence.CenopeGestLogOptimizador;
import com.cydenex.ocen.operacion.persistence.CenopeGestSolIntv;
import com.cydenex.ocen.operacion.servlets.CenOpeGestIndInstOptimizeRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeGestIndInstOptimizeResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestIndInstOptimizeRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestIndInstOptimizeResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * Servicio de negocio que agrupa las solicitudes de intervencion en indisponibilidades
 * (insertando o modificando indisponibilidades) y registra la traza del optimizador.
*/

public class CenOpeGestIndInstOptimize extends CenOpeStandardService
{
	
  /** 
  * Constante para representar el clave para obtener el mensaje 'XML con formato invalido' <br/>
  * <strong>Tipo</strong> private <br/><strong>Valor:</strong> {@value} <br/>
  */
  private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";

  /** 
  * Constante para representar el clave para obtener el mensaje 'Falta un campo en el REQUEST del XML' <br/>
  * <strong>Tipo</strong> private <br/><strong>Valor:</strong> {@value} <br/>
  */
  private static final String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";

  /** 
  * Constante para representar el clave para obtener el mensaje 'Formato de un campo erroneo en el REQUEST del XML' <br/>
  * <strong>Tipo</strong> private <br/><strong>Valor:</strong> {@value} <br/>
  */
  private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";

  /** 
  * Constante para representar el clave para obtener el mensaje 'No se pudo realizar la accion en la tabla' <br/>
  * <strong>Tipo</strong> private <br/><strong>Valor:</strong> {@value} <br/>
  */
  private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";

  /** 
  * Constante para representar el mensaje a concatenar con _CANT_MAKE_ACTION_IN_TABLE....<i>update</i><br/>
  * <strong>Tipo</strong> private <br/><strong>Valor:</strong> {@value} <br/>
  */
  private static final String _UPDATE = "Update";

  /** 
  * Constante para representar el clave para obtener el mensaje a concatenar con _CANT_MAKE_ACTION_IN_TABLE...table()<br/>
  * <strong>Tipo</strong> private <br/><strong>Valor:</strong> {@value} <br/>
  */
  private static final String _TABLE_NAME = "CENOPE_GEST_IND_INST";

  /** 
  * Constante para representar el numero de error <br/>
  * <strong>Tipo</strong> private <br/><strong>Valor:</strong> {@value} <br/>
  */
  private static final int _ERROR_BUSSINES_CODE = -100;

  /** 
  * Constante para representar el clave para obtener el mensaje _CORRUPTED_REGISTER='CorruptedRegister' <br/>
  * <strong>Tipo</strong> private <br/><strong>Valor:</strong> {@value} <br/>
  */
  private static final String _CORRUPTED_REGISTER = "CorruptedRegister";

  /** 
  * Constante para representar el valor de un campo, o de un objeto. _INPUT =0 <br/>
  * <strong>Tipo</strong> private <br/><strong>Valor:</strong> {@value} <br/>
  */
  private static final int _INPUT = 0;

  /** 
  * Constante para representar la posicion solicitudes de _INPUT para obtener las solicitudes_ALL <br/>
  * <strong>Tipo</strong> private <br/><strong>Valor:</strong> {@value} <br/>
  */
  private static final int _I_POS_SOL = 0;

  /** 
  * Constante para representar la posicion fechas de _INPUT para obtener las fechas_requests_ALL <br/>
  * <strong>Tipo</strong> private <br/><strong>Valor:</strong> {@value} <br/>
  */
  private static final int _I_POS_FEC = 1;

  /** 
  * Constante para representar la unidad de medida. _MILISEGUDOS = 1000 <br/>
  * <strong>Tipo</strong> private <br/><strong>Valor:</strong> {@value} <br/>
  */
  private static final int _MILISEGUDOS = 1000;

  /** 
  * Constante representar el numero de elementos iniciales en un Vector. _TAMANIO = 100 <br/>
  * <strong>Tipo</strong> private <br/><strong>Valor:</strong> {@value} <br/>
  */
  private static final int _TAMANIO = 100;

  /** 
  * Constante para representar el _INDINST_CODE que sera usado en la createCode, para crear el code que se pondra al Ind_Inst <br/>
  * <strong>Tipo</strong> private <br/><strong>Valor:</strong> {@value} <br/>
  */
  private static final String _INDINST_CODE = "INDINST";

  /**
  * Metodo{@link Object#toString()} que obtiene un <code>String</code> con la informacion del estado del
  * objeto Java.
  * @return <code>String</code> con el estado.
  * @see com.cydenex.ocen.util.ObjectAnalyzer
  */
  @Override
  public String toString()
  {
    return ObjectAnalyzer.toString(this,false,true);
  } 

  /**
  * Genera el resultado del servicio.
  * @param object Objeto que funciona como contenedor de datos para la llamada al servicio {@link ExecuteObject}.
  * @return {@link Result}
  */
  protected Result getResult(ExecuteObject object) throws CenBusinessRuleException 
  {
    // Holds the result stored by executeBusinessImpl after the commit.
    ICenOpeGestIndInstOptimizeResult result = (ICenOpeGestIndInstOptimizeResult)object.getBusinessObject();
    return result;
  }

  /**
  * Ejecuta la logica del servicio.
  * @param object Objeto que contiene los datos de entrada {@link ExecuteObject}.
  * 
  */
  protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
  {
    executeBusinessImpl(object);

  } // executeBusiness(..)

  /**
   * Implementacion de la logica de negocio del servicio.
   * Es llamado desde <code>executeBusiness()</code>.
   * @param object Objeto que contiene los datos de entrada {@link ExecuteObject}.
   * 
   * 
   * <b>Algoritmo</b> <br/>
   *   - obtener las solicitudes y sus fechas...
   *   - ordenar solicitudes en funcion fechas...
   *   - obtener los grupos potenciales...
   *   - analyzeCases
   *       $ comprobar que estan en un estado aceptado (PRE/SOL,RI)...
   *       $ comprobar si y todas estan en una agrupacion potencial...
   *       $ inserar/modificar indisponibilidad...
   *       $ modificar las solicitudes...
   *   - operaciones de LOGS...
   *   - commit...
   *   - build result...
   *
   *
   */
  private static void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
  {
    
    // ==============================
    //        0.-variables        
    // ==============================
    //request result and others
    CenOpeGestIndInstOptimizeRequestDOMImpl REQUEST = (CenOpeGestIndInstOptimizeRequestDOMImpl)object.getRequest(); 
    ICenOpeGestIndInstOptimizeResult result = null; 
    Log logInstance = Log.getInstance();
    
    // Salida para el LogInstance
    CenopeGestLogOptimizador pCenOpeGestLogOp = null;
    
    //solicitudes con sus fechas de inicio y orden
    List v_soli_fIni = null;
    Vector v_solicitudes_orden = null;
    Vector v_solicitudes_orden_copia = null;
   
    //Grupos potenciales
    List v_potential_groups = null;
    Vector v_aux_poten_group = null;
    List v_poten_group = null;
    
    //Mensaje de log
    String s_messageLog = "";
 
    //Logica
    try{
     	// Mandatory fields are checked before any read; a missing one surfaces as
     	// MissingMandatoryFieldException.
     	REQUEST.validateMandatoryFields();
      ICenOpeGestIndInstOptimizeRequest.SolIntv rqSolIntv = REQUEST.getSolIntv();
      
      //  obtenemos las solicitudes con sus respectivas fechas, que existen en la BD
     	v_soli_fIni = new Vector(_TAMANIO);
      v_soli_fIni = obtainRequestsAndDates(rqSolIntv, object);
		  
      
      //obtenemos las solicitudes ordenadas por fecha
      v_solicitudes_orden = new Vector(_TAMANIO);
      v_solicitudes_orden_copia = new Vector(_TAMANIO);
      v_solicitudes_orden = orderRequestsPerDates(v_soli_fIni);
      //hacemos una copia
      v_solicitudes_orden_copia = (Vector) v_solicitudes_orden.clone();
  
      
      //  obtenemos los grupos potenciales
      //ponemos la capacidad de los vectores...
      v_aux_poten_group = new  Vector(_TAMANIO);
      v_potential_groups = new Vector(_TAMANIO);
      // This call removes every element from v_solicitudes_orden, so the clone made above is what
      // later feeds insertRelSolLog. Vector.clone is shallow, so the clone holds the same request
      // objects that UpdateSol changes.
      v_potential_groups = obtainPotentialGroups(v_solicitudes_orden, v_aux_poten_group, v_potential_groups);
      int SIZE_P_G = v_potential_groups.size();
      
      //crear un result nuevo para rellenarlo...
      result = new CenOpeGestIndInstOptimizeResultDOMImpl();
                //logic    
      for (int i=0; i<SIZE_P_G; i++)
      {
      	// Each group may insert or update rows as it is analysed. The commit comes only after
      	// every group, the optimizer log record and its relation rows are written, and the
      	// relation rows take the log record returned by insertMessageLog, so any exception leaves
      	// the commit unreached.
      	v_poten_group = new Vector(_TAMANIO);
      	v_poten_group = (Vector) v_potential_groups.get(i);
      	
      	//analizamos, comprobamos si podemos insertar, modificar...
      	s_messageLog = analyzeCases(v_poten_group,  s_messageLog, result, object);
      }
      
     
      //...................
      // insertar trazas/logs
      //...................
        //1.-insertar un registro en CENOPE_GEST_LOG_OPTIMIZADOR
        pCenOpeGestLogOp = new CenopeGestLogOptimizador();
        //obtenemos el cg
        pCenOpeGestLogOp = CenOpeGestIndInstHelper.insertMessageLog(s_messageLog, object);

      //2.-insertar en la tabla cenope_rel_solic_log_optimiz...
        //rellenar pCenOpeRelSolLog, y hacer su insert
        CenOpeGestIndInstHelper.insertRelSolLog(v_solicitudes_orden_copia, pCenOpeGestLogOp, object);
      
      //client.commit
      object.commit();
      //entregamos el result....
      object.setBusinessObject(result);
      
    }catch (BusinessRuleException ex){
        // Every failure is rethrown as CenBusinessRuleException with code -100; a business rule
        // error passes its own description as both key and message.
        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,ex.getErrorDescription(),ex.getErrorDescription());
    }catch (InvalidRequest e){
      String Key = _INVALID_XML_FORMAT;
      String MESSAGE = String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT),new Integer(_INPUT));
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,Key,MESSAGE);
    }catch (MissingMandatoryFieldException e){
      logInstance.error("["+new  Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error ["+e.toString()+"]");
      String KEY = _MISSING_MANDATORY_FIELD;
      String MESSAGE = object.getBundleValue(_MISSING_MANDATORY_FIELD);
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
    }catch (InvalidValueFormatException e){
      String KEY = _INVALID_REQ_XML_FORMAT;
      String MESSAGE = object.getBundleValue(_INVALID_REQ_XML_FORMAT);
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
    }catch (SQLException e) {
      //create parameters array
      String strAction = _UPDATE;
      logInstance.error(e.getMessage());
       //create result message
      String KEY = _CANT_MAKE_ACTION_IN_TABLE;
      // The text is built from the _UPDATE key and _TABLE_NAME for any SQLException raised in this
      // service.
      String MESSAGE = String_helper.format(object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE),
                        object.getBundleValue(strAction),_TABLE_NAME);
      //conversion exception
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
    }catch (InvalidResult ex){
       Log.getInstance().error(ex.getMessage());
       String KEY = _INVALID_XML_FORMAT;
       String MESSAGE = String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT),new Integer(_INPUT));
       throw Exception_helper.convertToCenBusinessRuleException(ex,_ERROR_BUSSINES_CODE,KEY,MESSAGE);      
    }catch (GcgcCorruptedRegisterException e){
      // Also raised when a request's optimistic lock no longer matches the one sent.
      logInstance.error("["+new  Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error ["+e.toString()+"]");
      String KEY = _CORRUPTED_REGISTER;
      String MESSAGE = object.getBundleValue(_CORRUPTED_REGISTER);
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
    }
    
   
  } //executeBusinessImpl




  // =========================================================================
  //    obtener las solicitudes con sus respectivas fechas, que existen en la BD
  // =========================================================================
  protected static List obtainRequestsAndDates(ICenOpeGestIndInstOptimizeRequest.SolIntv rqSolIntv, ExecuteObject object) throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException 
  {
    // variables
    ICenOpeGestIndInstOptimizeRequest.SolIntv.Nodo rqNodoSol  = null;
    // Reads each requested intervention by id. Ids not found are skipped without notice, while a
    // stored optimistic lock that differs from the one sent aborts the whole call, reported by
    // executeBusinessImpl as a corrupted register. Returns a two-element list: position _I_POS_SOL
    // holds the requests and _I_POS_FEC their start dates; callers cast both to Vector.
    CenopeGestSolIntv pCenOpeGestSolIntv = null;
 
    //variables del resultado
    List v_resultado  = null;
    List v_solicitudes= null;
    List v_fechasIni  = null;
    
    
    
    // nodos
    rqNodoSol = new ICenOpeGestIndInstOptimizeRequest.SolIntv.Nodo();
    int SIZE_SOL = rqSolIntv.getNodoCount();
      
    //crear vectores, con sus capacidades
    v_resultado   = new Vector(_TAMANIO);
    v_solicitudes = new Vector(_TAMANIO);
    v_fechasIni   = new Vector(_TAMANIO);

    //logic for
    for (int i=0; i<SIZE_SOL; i++)
    {
      pCenOpeGestSolIntv = new CenopeGestSolIntv();
      
      //obtenemos el Nodo
      rqNodoSol = rqSolIntv.getNodo(i);
      
      //obtenemos la solicitud mediante su idSolIntv
      pCenOpeGestSolIntv = CenopeGestSolIntv.read(object.getConnection(), rqNodoSol.getIdSolIntv());
      //si esta en la BD anadimos...
      if(pCenOpeGestSolIntv!=null)
      {        
        //lock...
        if(pCenOpeGestSolIntv.getOptimistLock() != rqNodoSol.getOptimistLock())
        {
          throw new GcgcCorruptedRegisterException("The objects request have been modified.");
        }
          // The request and its start date are added together so both lists stay aligned by index,
          // which orderRequestsPerDates depends on.
          v_solicitudes.add(pCenOpeGestSolIntv); //solicitud 
          v_fechasIni.add(pCenOpeGestSolIntv.getFecIniTs()); //fecha de la solicitud
      }         
    } //fin for
    
    //solicitudes
    v_resultado.add(_I_POS_SOL,v_solicitudes);
    //fechas
    v_resultado.add(_I_POS_FEC,v_fechasIni);  
    return v_resultado;  
  } //obtenemos las solicitudes y sus fechas, que existen en la BD
  

 
 
 
 // =============================================================
 //      ordenar las solicitudes en funcion de sus fechas
 // =============================================================
  protected static Vector orderRequestsPerDates(List v_soli_fIni) throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException  
  {
    //variables...
    Vector v_solicitudes = null;
    // Reorders the request Vector held inside v_soli_fIni in place and returns that same Vector,
    // sorted by ascending start date.
    List v_fechas = null;
    CenopeGestSolIntv pCenOpeGestSolIntv = null;
    CenopeGestSolIntv pCenOpeGestSolIntvAux = null;
    Timestamp fecha = null;
    Timestamp fIni = null;
    Timestamp fIniAux   = null;
    
    v_solicitudes = new Vector(_TAMANIO);
    v_fechas = new Vector(_TAMANIO);
    pCenOpeGestSolIntv = new CenopeGestSolIntv();
    pCenOpeGestSolIntvAux = new CenopeGestSolIntv();
    
        
    //obtenemos las solicitudes...
    v_solicitudes = (Vector)v_soli_fIni.get(_I_POS_SOL);
    //obtenemos las fechas
    v_fechas = (Vector)v_soli_fIni.get(_I_POS_FEC);
   
    //pasarlo a un array con formato Object...
   	Object[] o_fechas = v_fechas.toArray();
   	//ordenar
   	Arrays.sort(o_fechas);
   	//tamano array
   	int _SIZE = o_fechas.length;

   	//busqueda...
  	for(int i=0;i<_SIZE;i++)
  	{
  		// The dates were sorted apart from the requests, so each position i is repaired by
  		// swapping in the later request whose start equals the i-th sorted date. This relies on
  		// the two lists being filled in step, with the same length and order. Example: starts [t3,
  		// t1, t2] sort to [t1, t2, t3]; at i=0 the request with t1 is swapped in, giving [t1, t3,
  		// t2], and at i=1 the one with t2 is swapped in, giving [t1, t2, t3].
  		fecha = (Timestamp) o_fechas[i];
      //solicitud..
      pCenOpeGestSolIntv=(CenopeGestSolIntv) v_solicitudes.get(i);
      //fecha de la solicitud...
      fIni = pCenOpeGestSolIntv.getFecIniTs();
		  
  		// Timestamps that are equal compare as 0, so a request whose start already matches,
  		// including one that shares its date with another, stays where it is.
  		if(fIni.compareTo(fecha)!=0){
  			boolean continua = true;
  			//buscamos entre las siguientes la solicitud con esa fecha
  			for (int j = i+1; j < _SIZE&&continua; j++) {
  				//solicitud...
  				pCenOpeGestSolIntvAux = new CenopeGestSolIntv();
  				//solicitud...
  				pCenOpeGestSolIntvAux=(CenopeGestSolIntv) v_solicitudes.get(j);
  				//fecha de la solicitud Auxiliar
  				fIniAux = pCenOpeGestSolIntvAux.getFecIniTs();
  				if(fIniAux.compareTo(fecha)==0){
  					//poner la fecha encontrada en el objeto currente, y poner el objeto
  					v_solicitudes.set(i,pCenOpeGestSolIntvAux);
  					v_solicitudes.set(j, pCenOpeGestSolIntv);
  					//no quiero mas...
  					continua=false;
  				}
  							
  			}
  		}
	  }//for
    
    return v_solicitudes;  
  
  }//ordenar las solicitudes en funcion de sus fechas
  
 
 
 
 // ==========================================================
 //            obtenemos los grupos potenciales
 // ==========================================================
  protected static List obtainPotentialGroups(List v_solicitudes_orden, Vector v_aux_poten_group, List v_potential_groups) throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
  {
    //objetos...
    CenopeGestSolIntv pCenopeGestSolIntv = null;
    pCenopeGestSolIntv = new CenopeGestSolIntv();
    
    // Each call removes the head request and places it, so the recursion depth equals the number
    // of requests. When the list is empty, the pending group itself, not a copy, is appended as
    // the last group unless it is empty, so with no requests no group is returned.
    int SIZE_V = v_solicitudes_orden.size();
    if(SIZE_V==0)
    {
      //anadir, el objeto Vector a v_potential_groups...
      if (!v_aux_poten_group.isEmpty())
      {
        v_potential_groups.add(v_aux_poten_group); 
      }
      return v_potential_groups;
    }else{
     //obtenemos el primer elemento..            
     pCenopeGestSolIntv = (CenopeGestSolIntv) v_solicitudes_orden.get(0);
     //lo quitamos...
     v_solicitudes_orden.remove(0);
     
     analizeGroups(pCenopeGestSolIntv, v_aux_poten_group, v_potential_groups);
    }   
    
    
      return obtainPotentialGroups(v_solicitudes_orden, v_aux_poten_group, v_potential_groups);
  } //obtainPotentialGroups
  
//   ==================================================
 //   analizar las agrupaciones potenciales, decidir si 
 //   una solicitud se anade o no
 // ===================================================
  protected static void analizeGroups(CenopeGestSolIntv pCenopeGestSolIntv, Vector v_aux_poten_group, List v_potential_groups) throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
  {
    //registro, variables auxiliares...
    Timestamp fIni = null;
    // Decides whether the next request, taken in start-date order, joins the pending group or
    // closes it and opens a new one; closed groups are appended to v_potential_groups.
    Timestamp fFin = null;
    Timestamp fIniAux = null;
    Timestamp fFinAux = null;
    CenopeGestSolIntv pCenopeGestSolIntvAux = null;
    List v_copiaAux = null;
          
    fIni = new Timestamp(pCenopeGestSolIntv.getFecIniTs().getTime());
    fFin = new Timestamp(pCenopeGestSolIntv.getFecFinTs().getTime());
    
    //por Defecto
    boolean b_mismaAgrupacion = true;
    
    //obtenemos el tiempo de separacion, ponemos valor por defecto...
    int i_sepTemporalMs = 0;
    // The configured separation is multiplied by 1000 to be compared with Timestamp.getTime()
    // differences in milliseconds; 60 becomes 60000.
    i_sepTemporalMs = CenOpeShared.getGestTemporarySeparation();
    //miles...
    i_sepTemporalMs = i_sepTemporalMs * _MILISEGUDOS;
    
    //obtenemos el size, del vector aux
    int SIZE_AUX    = v_aux_poten_group.size();
 
				
		// The loop stops at the first request of the pending group that is not separated from this
		// one, so a new group is opened only when it is separated from all of them. With an empty
		// pending group the loop does not run, the flag stays
		// true and the request starts the group.
		for(int i=0;i<SIZE_AUX;i++)
		{
				pCenopeGestSolIntvAux = new CenopeGestSolIntv();
				//obtenemos una solicitud menor...
				pCenopeGestSolIntvAux = (CenopeGestSolIntv) v_aux_poten_group.get(i);
        
        // obtenemos sus fechas en timestamp...
        fIniAux = new Timestamp(pCenopeGestSolIntvAux.getFecIniTs().getTime());
        fFinAux = new Timestamp(pCenopeGestSolIntvAux.getFecFinTs().getTime());

        //el final (del elemntoA) es menor que el inicio (del elementoB), con una separacion mayor que la permitida
        if (((fIni.getTime()-fFinAux.getTime())>i_sepTemporalMs)&&(fFin.compareTo(fFinAux)>0))
 			  {
 		        // A new group is started only when the gap from the earlier end to this start is
 		        // larger than the separation and this request also ends later. Example: a
 		        // separation of 60 s is 60000 ms; an earlier end at 10:00:00 and a start at
 		        // 10:02:00 give 120000 ms, so the request opens a new group.
 		        b_mismaAgrupacion = false;
		    }
        else
        {
          b_mismaAgrupacion = true;
          break;
        } //if
		} //for
    
    if (b_mismaAgrupacion)
    {
      v_aux_poten_group.add(pCenopeGestSolIntv);  
    } else {
    	//copiamos v_aux_pote_grou a un vector aux
      v_copiaAux = new Vector(_TAMANIO);
      // The pending Vector is cleared and reused just below, so a clone is stored; storing the
      // Vector itself would leave an emptied group in the list.
      v_copiaAux = (Vector) v_aux_poten_group.clone();
        
      //add para que no se clone...
      v_potential_groups.add(v_copiaAux);         
        
      //clear...
      v_aux_poten_group.clear();
      //.. add solicitud...
      v_aux_poten_group.add(pCenopeGestSolIntv);
    }
         
  }// analizeGroups



  // ==========================================================
  //    -Analizamos los 5 casos, para decidir que traza vamos 
  //   a sacar, y si es preciso insertar/modificar indisponibilidades;
  //
  //             --INPUT: v_poten_group...(grupo potencial)
  //             --OUTPUT: s_messageLog (traza)
  //                       -indisponibilidades ??
  // =========================================================
  protected static String analyzeCases(List v_poten_group, String s_messageLog, ICenOpeGestIndInstOptimizeResult result, ExecuteObject object) throws InvalidRequest, SQLException, GcgcCorruptedRegisterException, BusinessRuleException, InvalidResult
  {
    //variables del resultado
    ICenOpeGestIndInstOptimizeResult.IndInst rIndInst = null;
    // Classifies one group by the unavailabilities its requests already point to and appends the
    // trace to s_messageLog, which accumulates over all groups. Case 5 (none found) inserts one,
    // case 1 modifies the single one found, and cases 2, 3 and 4 only write a trace.
    rIndInst = new ICenOpeGestIndInstOptimizeResult.IndInst();
    
    CenopeGestIndInst pCenOpeGestIndInst  = null;
    CenopeGestSolIntv pCenOpeGestSolIntv  = null;
    
    List v_busqueda = new Vector(_TAMANIO);
    List v_codesSol = new Vector(_TAMANIO);
    boolean b_estadoPro_Ri = true;
    boolean b_todasIncluidas = false;
    
    int i_caso = 0;
    
    Timestamp fFinAux = null;
    Timestamp fFinMayor = null;
    
    /* Codigo de mensaje
    * 1: una indisponibilidad existente que agrupa todas las solicitudes, se modifica
    * 2: una indisponibilidad existente que no agrupa todas las solicitudes
    * 3: varias indisponibilidades existentes
    * 4: hay indisponibilidades que no estan en estado preparado o solicitado
    * 5: ninguna indisponibilidad existente, se inserta una nueva
    */
    String s_where = "";
    String s_whereAux = "";
    //variable for... inicilaizar
    s_where = "ID_IND_INST IN (";
    //variable comprobar despues, si tenia algo o no...
    s_whereAux = s_where;

    int SIZE_V_SOLI = v_poten_group.size();
    //obtenemos los idIndUnif de todas las solicitudes que formar el potencial group
    for (int i=0; i<SIZE_V_SOLI; i++ )
    {
      pCenOpeGestSolIntv = new CenopeGestSolIntv();
      //obtenemos una solicitud
      pCenOpeGestSolIntv = (CenopeGestSolIntv) v_poten_group.get(i);
      
      //obtenemos la fechaFinMax
      //fechaFin de la solicitud...
      fFinAux = pCenOpeGestSolIntv.getFecFinTs();
      // Tracks the latest end date in the group, seeded by the first request. It becomes the end
      // of the inserted or modified unavailability, while the start comes from the first request,
      // which has the earliest start after ordering.
      if (fFinMayor == null)
      {
        fFinMayor = fFinAux;
      }
      if( fFinAux.compareTo(fFinMayor)>0)
      {
       
        fFinMayor = fFinAux;
      }
     
      //vemos si es NULL
      if(!pCenOpeGestSolIntv.isNullIdIndInst())
      {
          // Builds the IN list from the linked ids; ids 12 and 15 give "ID_IND_INST IN ( 12, 15,",
          // whose trailing comma is cut below before closing the parenthesis. A repeated id is
          // simply repeated in the list.
          s_where = s_where+" "+pCenOpeGestSolIntv.getIdIndInst() + ',';
      }
      //obtenemos o  todos los codes de las solicitudes implicadas...
      v_codesSol.add(pCenOpeGestSolIntv.getCodigo());
    } //for
 
    //quitar la ultima coma y cerrar el parentesis
    if (!s_where.equals(s_whereAux))
    {
      // Only when at least one id was appended; otherwise the fixed "-1" list keeps the condition
      // well formed when no request has an id.
      s_where = s_where.substring(0, s_where.length()-1);
      //lo cerramos...
      s_where = s_where + ')';
    } else {
      //para q olvide nuestra busqueda...
      s_where = "ID_IND_INST IN (-1)";
    }


    /* search using this condition*/
    v_busqueda = CenopeGestIndInst.search(object.getConnection(), s_where, "");
  
    int SIZE_BUS = v_busqueda.size();
    //caso 5.. caso base
    if(SIZE_BUS==0)
    {
      // With nothing found, InsertUpdateInd takes its insert branch because v_busqueda is empty.
      pCenOpeGestIndInst = InsertUpdateInd(v_busqueda, v_poten_group, fFinMayor, result, object);
      i_caso = 5; 
      //llamada a otra funcion...
      s_messageLog = CenOpeGestIndInstHelper.makeMessageLog(pCenOpeGestIndInst, s_messageLog, v_codesSol, i_caso, object);  
    }else{
      // parte comun (s_messageLog)
      
      //estados, verificamos
      b_estadoPro_Ri = verifyStates(v_busqueda);
      //comprobamos que estan en el estado adecuado
      if(b_estadoPro_Ri)
      {
        // Reached only when every unavailability found is prepared or requested. A single match is
        // reused only if the group holds every request already linked to it (case 1); otherwise it
        // is left untouched (case 2).
        if(SIZE_BUS==1)
        {
          b_todasIncluidas = allSoliInPotGroup(v_poten_group,object);  
          if(b_todasIncluidas)
          {
          	pCenOpeGestIndInst = InsertUpdateInd(v_busqueda, v_poten_group, fFinMayor, result, object); 
          	i_caso = 1;
            s_messageLog = CenOpeGestIndInstHelper.makeMessageLog(pCenOpeGestIndInst, s_messageLog, v_codesSol, i_caso, object);
          }else{
            
            // -------------------------------------- (codigo 2) ---------------
             pCenOpeGestIndInst = (CenopeGestIndInst) v_busqueda.get(0);
             i_caso = 2;
             s_messageLog = CenOpeGestIndInstHelper.makeMessageLog(pCenOpeGestIndInst, s_messageLog, v_codesSol, i_caso, object);
          }
        } else {
           // -------------------------------------- (codigo 3) ---------------
          //Grupo potencial no puede unirse con ninguna existente...
          //ninguna solicitud puede unirse...
          i_caso = 3;
          // In cases 3 and 4 no unavailability is chosen, so makeMessageLog receives null here.
          s_messageLog = CenOpeGestIndInstHelper.makeMessageLog(pCenOpeGestIndInst, s_messageLog, v_codesSol, i_caso, object);
          
        }//if
      } else {
         // -------------------------------------- (codigo 4) ---------------
        //no pueden unirse porque hay indisponibilidades ya ejecutadas...
        //ninguna solicitud puede unirse...
        i_caso = 4;
        s_messageLog = CenOpeGestIndInstHelper.makeMessageLog(pCenOpeGestIndInst, s_messageLog, v_codesSol, i_caso, object);   
      }
    }//if
   // End parte comun
    
 	return s_messageLog;
  }//fin analizeCases

  
  
 // ===============================================================
 //                 INSERTUPDATE INDSIPONIBILIDADES  
 // ===============================================================  
  private static CenopeGestIndInst InsertUpdateInd(List v_busqueda, List v_poten_group, Timestamp fFin, ICenOpeGestIndInstOptimizeResult result, ExecuteObject object) throws InvalidRequest, SQLException, GcgcCorruptedRegisterException, BusinessRuleException, InvalidResult
  {
    // Inserts when v_busqueda is empty, otherwise modifies its first element. Then it links every
    // request of the group to that unavailability, adds its id and lock to the result and sends
    // the update notification.
    ICenOpeGestIndInstOptimizeResult.IndInst rIndInst = null;
    rIndInst = new ICenOpeGestIndInstOptimizeResult.IndInst();
    
    CenopeGestSolIntv pCenOpeGestSolIntv = null;
    CenopeGestIndInst pCenOpeGestIndInst = null;
    
    Timestamp fIni = null;
    long l_elemIntv = 0;
    
    //obtenemos de la primera solicitud todos los datos necesarios
    pCenOpeGestSolIntv = (CenopeGestSolIntv) v_poten_group.get(0);
    
    // The first request of the group has the earliest start because groups are built from the
    // date-ordered list.
    fIni = pCenOpeGestSolIntv.getFecIniTs();
    l_elemIntv = pCenOpeGestSolIntv.getElemIntv();
   
    //en este punto ya esta preparado V_Busqueda...
    if (v_busqueda.size() == 0)
    {
      pCenOpeGestIndInst = InsertInd(object, fIni, fFin, pCenOpeGestSolIntv);
    } else { 
      pCenOpeGestIndInst = (CenopeGestIndInst) v_busqueda.get(0);
      pCenOpeGestIndInst = ModificarInd(object, fIni, fFin, pCenOpeGestIndInst);
    }
                        
    //grabar en los idIndInst de las solicitudes
    UpdateSol(v_poten_group, pCenOpeGestIndInst, object);                          
    
    if (pCenOpeGestIndInst !=null)
    {
        rIndInst.setIdIndInst(pCenOpeGestIndInst.getIdIndInst());
        rIndInst.setOptimistLock(pCenOpeGestIndInst.getOptimistLock());
        result.addIndInst(rIndInst);
    }    
    
    //Notificacion a tibco
    CenOpeIntTibcoUpdIndHelper.sendNotification(object, pCenOpeGestIndInst, null);
    
    return pCenOpeGestIndInst;
    
  } //fin InsertUpdateInd()

  
  
  /**
   * CASO base, crear una nueva indisponibilidad
   * 
   * */
  protected static CenopeGestIndInst InsertInd(ExecuteObject object, Timestamp fIni, Timestamp fFin, CenopeGestSolIntv pCenOpeGestSolIntv) throws InvalidRequest, SQLException, GcgcCorruptedRegisterException, BusinessRuleException, InvalidResult 
  {
  	   //variables...
       CenOpeRqHeaderData header  = null;
       // The new unavailability is built from the first request of the group, in the prepared
       // state, flagged as automatic, with lock 0 and the calling user as requester and updater.
       CenopeGestIndInst pCenOpeGestIndInst = null;

       long L_OPTIMIST = 0;
       
       //es automatica...
       boolean B_FLG_AUTOM = true;
       
       String cod_estado = CenOpeShared.getDegeStatusPreparedCod();
       
       //nuevo registro...
       pCenOpeGestIndInst = new CenopeGestIndInst();
       pCenOpeGestIndInst.setElemInd(pCenOpeGestSolIntv.getElemInd());
       pCenOpeGestIndInst.setFecIniTs(fIni);
       pCenOpeGestIndInst.setFecFinTs(fFin);
       pCenOpeGestIndInst.setCodModoFuncionam(pCenOpeGestSolIntv.getTipoFuncion());
       pCenOpeGestIndInst.setCodEstado(cod_estado);
       pCenOpeGestIndInst.setNullElemIntv();
       pCenOpeGestIndInst.setNullIdCausa();
       pCenOpeGestIndInst.setNullFecNotIniTs();
       pCenOpeGestIndInst.setNullFecNotFinTs();
       pCenOpeGestIndInst.setIdSolic(object.getRequest().getUser().getId());
       pCenOpeGestIndInst.setFecGeneracionTs(new Timestamp(new Date().getTime()));
       pCenOpeGestIndInst.setFlgAutom(true);
       
       //code...       
       header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
       CenOpeGestIndInstHelper code = new CenOpeGestIndInstHelper(header);
       String s_ElemInd =  String.valueOf( pCenOpeGestSolIntv.getElemInd());
       // The code is generated from the element id as text together with _INDINST_CODE.
       pCenOpeGestIndInst.setCodIndInst(code.generaCodIndInst(header, s_ElemInd, _INDINST_CODE, object.getBundle()));
       
       pCenOpeGestIndInst.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
       pCenOpeGestIndInst.setFecHorActExtended(new java.sql.Date(new Date().getTime()));
       // The id is assigned before the insert, and both history rows are written only after the
       // record is stored.
       pCenOpeGestIndInst.setOptimistLock(L_OPTIMIST);
       
       //ID
       pCenOpeGestIndInst.newId(object.getConnection());
       //..........................
       //             INSERT      
       //..........................
       pCenOpeGestIndInst.insert(object.getConnection());
       
       //Histori Cambios
       CenOpeGestIndInstHelper.insertIndInstHistCamb( pCenOpeGestIndInst, object);
                
       //Histori Estados
       CenOpeGestIndInstHelper.insertIndInstFirstHistEst( pCenOpeGestIndInst, object);
       return pCenOpeGestIndInst;
  } // fin InsertInd
 
  
 
  
  
  
  // ================================================
  //       MODIFICAR INDISPONIBILIDADES (fIni y fFin)
  // ===============================================
  /**
   * Modificar una indisponibilidad, cambiando fIni y fFin
   * */
  protected static CenopeGestIndInst ModificarInd (ExecuteObject object, Timestamp fIni, Timestamp fFin, CenopeGestIndInst pCenOpeGestIndInst) throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException 
  {
 
    //fechaIni
    pCenOpeGestIndInst.setFecIniTs(fIni);
    //fechaFinNueva
    pCenOpeGestIndInst.setFecFinTs(fFin);
    // Only the dates and audit fields change and the state is kept, so a change-history row is
    // added but no state-history row.
    pCenOpeGestIndInst.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
    pCenOpeGestIndInst.setFecHorActExtended(new java.sql.Date(new Date().getTime()));

    pCenOpeGestIndInst.setOptimistLock(pCenOpeGestIndInst.getOptimistLock());

    pCenOpeGestIndInst.update(object.getConnection());
    //Un nuevo registro en la tabla de cambios.

    //Histori Cambios
    CenOpeGestIndInstHelper.insertIndInstHistCamb( pCenOpeGestIndInst, object);
   
    return pCenOpeGestIndInst;
  }//fin modificarIndisponibilidad



 
   // ===========================================================
   //       Actualizar solicitudes... con sus idIndinst...
   // ===========================================================
  protected static void UpdateSol(List v_poten_group, CenopeGestIndInst pCenOpeGestIndInst, ExecuteObject object) throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
  {
    CenopeGestSolIntv pCenOpeGestSolIntv = null;
    
    int SIZE_V_SOL = v_poten_group.size();
    
    for (int i=0; i<SIZE_V_SOL; i++)
   	{
         pCenOpeGestSolIntv = new CenopeGestSolIntv();
         //obtenemos una solicitud
   			 pCenOpeGestSolIntv = (CenopeGestSolIntv) v_poten_group.get(i);
   			 // Each request takes the unavailability's id and state, so requests grouped into a
   			 // newly inserted one take its prepared state.
   			 pCenOpeGestSolIntv.setIdIndInst(pCenOpeGestIndInst.getIdIndInst());
         //codEstado la misma que la indisponibilidad
         pCenOpeGestSolIntv.setCodEstado(pCenOpeGestIndInst.getCodEstado());
       	 //ponemos el usuario actual
         pCenOpeGestSolIntv.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
         pCenOpeGestSolIntv.setFecHorActExtended(new java.sql.Date(new Date().getTime()));
         //update
         pCenOpeGestSolIntv.update(object.getConnection());
   	}
  }
  
  
  
  
  //  ==========================================================
  //    Todas en Pre o solicitado...
  //  ==========================================================
  protected static boolean verifyStates(List v_busqueda) throws  CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException 
  {
    // Returns true only when every unavailability is in the prepared or requested state; the loop
    // stops at the first other state. An empty list returns true.
    CenopeGestIndInst  pCenOpeGestIndInst = null;
    
    boolean b_estadoPro_Ri = true;
    String s_codEstado = null;
          
    //le damos los valores
    String estadoPreparado = CenOpeShared.getDegeStatusPreparedCod(); 
    String estadoSolicitado = CenOpeShared.getDegeStatusRequestedCod();
    
    int SIZE = v_busqueda.size();
      for (int k=0; k<SIZE&&b_estadoPro_Ri; k++)
      {
        pCenOpeGestIndInst = new CenopeGestIndInst();
        pCenOpeGestIndInst = (CenopeGestIndInst) v_busqueda.get(k);
        //obtenemos el estado...
        s_codEstado = pCenOpeGestIndInst.getCodEstado();
        if (!s_codEstado.equals(estadoPreparado) && !s_codEstado.equals(estadoSolicitado))            
        {
          //hay una q no cumple el estado...
            b_estadoPro_Ri = false;
          }else {
            b_estadoPro_Ri = true;
        }//if
      } //for
     return b_estadoPro_Ri;
    } //fin verifyStates(busqueda)  
  
  
 
  
  // ==========================================================
  //       --todas las solicitudes del grupo formar una unica
  //       indisponibilidad (aparte de la encontrada...B_D)
  // ==========================================================
  /** * Las solicitids que se le entran son un grupo potencial para ser agrupados*/
  protected static boolean allSoliInPotGroup(List v_solicitudes, ExecuteObject object) throws  CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException 
  {
    // Uses the unavailability id of the first request in the group linked to one and loads every request
    // currently linked to it. Returns true when the group contains all of them; the group may hold
    // more. Example: group ids {1, 2, 3} with linked {1, 2} give true, and linked {1, 4} give
    // false.
    CenopeGestSolIntv pCenOpeGestSolIntv = null;
    CenopeGestIndInst pCenOpeGestIndInst = null;
    List v_busqueda = null;
    boolean b_allIncluding = false;
      
    List v_idVSol = null;
    List v_idVBus = null;
    long idVSol = 0;
    long idVBus = 0;
    pCenOpeGestSolIntv = new CenopeGestSolIntv();
    pCenOpeGestIndInst = new CenopeGestIndInst();
    v_busqueda = new Vector(_TAMANIO);
    v_idVSol = new Vector(_TAMANIO);
    v_idVBus = new Vector(_TAMANIO);
        
    //condicion busqueda
    String s_where = "";
    //primera parte...
    s_where = "ID_IND_INST = ";

    // los vectores traen ya un GID, coge el primero que lo tenga...
    //obtener una solicitud....
    for (int k=0; k<v_solicitudes.size(); k++)
    {
      pCenOpeGestSolIntv = (CenopeGestSolIntv) v_solicitudes.get(k);
      if (!pCenOpeGestSolIntv.isNullIdIndInst())
      {
        break;
      }
    }
    s_where = s_where + pCenOpeGestSolIntv.getIdIndInst();
        
    //search v_busqueda
    v_busqueda = CenopeGestSolIntv.search(object.getConnection(), s_where, "");
        
    //Obtenemos los Size
    int SIZE_SOL = v_solicitudes.size();
    int SIZE_BUS = v_busqueda.size();
    
    //obtenemos todos los id solicitud del que entra en la funcion
    for (int l=0; l<SIZE_SOL;l++)
    {
      pCenOpeGestSolIntv = new CenopeGestSolIntv();
      pCenOpeGestSolIntv = (CenopeGestSolIntv) v_solicitudes.get(l);
      idVSol = pCenOpeGestSolIntv.getIdSolIntv();
      // Ids are wrapped as Long so that containsAll compares them by value.
      v_idVSol.add(new Long(idVSol));
    }
    //obtenemos todos los id solicitud del vector de busqueda
    for (int l=0; l<SIZE_BUS;l++)
    {
      pCenOpeGestSolIntv = new CenopeGestSolIntv();
      pCenOpeGestSolIntv = (CenopeGestSolIntv) v_busqueda.get(l);
      idVBus = pCenOpeGestSolIntv.getIdSolIntv();
      v_idVBus.add(new Long(idVBus));
    }
       
    //si es al reves, no valdria por el tema tamanios
    b_allIncluding = v_idVSol.containsAll(v_idVBus);
    return b_allIncluding;
  }//allSoliInPotGroup
  
  

} // fin clase
