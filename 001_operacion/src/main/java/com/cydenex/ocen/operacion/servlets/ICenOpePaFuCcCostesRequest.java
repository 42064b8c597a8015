package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Request root CenOpePaFuCcCostes. It holds one nodoDatos with header fields, a lista_arranques of
 * arranque entries and a lista_datos of dato entries.
 */
public interface ICenOpePaFuCcCostesRequest extends Request, IValidable {
// -- Lectura --  
 public NodoDatos getNodoDatos()throws InvalidRequest;

/**
 *  Soporte de la estructura de la solicitud.
 */
public static  class __CenOpePaFuCcCostes__ extends ExchangeStructure {
  private  int nInitialComplexDefinition;


  protected __CenOpePaFuCcCostes__(String strName, boolean bRepeatable, boolean bMandatory) {
    // The super call receives bMandatory before bRepeatable, the reverse of this constructor's own
    // parameter order. Callers of the protected constructors pass name, repeatable, mandatory.
    super(strName, bMandatory, bRepeatable);
    ExchangeStructure[] complexDefinitions = {
      new NodoDatos() 
    };
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  }
  

  /**
   *  Constructor predefinido.
   */
  public __CenOpePaFuCcCostes__() {
    this("CenOpePaFuCcCostes", false, false);
    // The arranger is installed only by this public constructor, after the delegated constructor
    // has appended the definitions. Building through the protected constructor leaves it unset.
    writeArranger(new StructureArrangerNudeImpl(this));
  }

  // -- Lectura --

  /*
   *  Obtiene el n\u00f3damente datos de la estructura <i>CenOpePaFuCcCostes</i>.
   *  <p>
   *  @return Un objeto <i>NodoDatos</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public NodoDatos getNodoDatos()throws InvalidRequest {
    // The root holds one nodoDatos, always read as instance 0.
    return (NodoDatos) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
  }



  
}


/**
 *  Soporte de la estructura <i>nodoDatos</i> de la estructura <i>CenOpePaFuCcCostes</i>.
 */
public static  class NodoDatos extends ExchangeStructure {
  private  int nInitialSimpleDefinition;
  private  int nInitialComplexDefinition;

  protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bMandatory, bRepeatable);
    ExchangeVariable[] simpleDefinitions = {
      new ExchangeVariable_Long("id_pafu_cc_costes", ""), 
      new ExchangeVariable_Long("id_pafu_tipos_informe", "", true), 
      new ExchangeVariable_String("cod_central", "", true), 
      new ExchangeVariable_String("cod_grupo", "", true), 
      new ExchangeVariable_String("observaciones", ""), 
      new ExchangeVariable_Long("optimist_lock", ""), 
      new ExchangeVariable_Long("hay_lista_arranques", "0 cuando no existe la lista de arranques y 1 si existe"), 
      new ExchangeVariable_Long("hay_lista_datos", "0 cuando no existe la lista de datos y 1 si existe") 
    };
    // appendSimpleDefinitions returns where these eight variables start, and each getter adds its
    // array position to that start. Inserting or reordering entries here shifts every later getter
    // onto another field; a new entry placed before observaciones would make getObservaciones read
    // the new one.
    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    ExchangeStructure[] complexDefinitions = {
      new ListaArranques(), 
      new ListaDatos() 
    };
    // This is the start index of the two lists: lista_arranques sits at +0 and lista_datos at +1.
    // If it returned 3, getListaDatos would read definition 4.
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  }
  

  /**
   *  Constructor predefinido.
   */
  public NodoDatos() {
    this("nodoDatos", false, false);
    writeArranger(new StructureArrangerNudeImpl(this));
  }

  // -- Lectura --

  /*
   *  Obtiene la n\u00f3damente <i>lista_arranques</i> de la estructura <i>nodoDatos</i>.
   *  <p>
   *  @return Un objeto <i>ListaArranques</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public ListaArranques getListaArranques()throws InvalidRequest {
    return (ListaArranques) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
  }



  /*
   *  Obtiene la n\u00f3damente <i>lista_datos</i> de la estructura <i>nodoDatos</i>.
   *  <p>
   *  @return Un objeto <i>ListaDatos</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public ListaDatos getListaDatos()throws InvalidRequest {
    return (ListaDatos) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
  }

  /*
   *  Obtiene la campo <i>idPafuCcCostes</i> del n\u00f3damente <i>nodoDatos</i>.
   *  <p>
   *  @return Un objeto <i>Long</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public Long getIdPafuCcCostes()throws InvalidRequest {
    // Getters index the inherited simpleDefinitions member, not the constructor's local array of
    // the same name. Offset plus k must equal the field's position in the constructor array, so
    // id_pafu_cc_costes is +0 and hay_lista_datos is +7.
    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
  }


  /*
   *  Obtiene la campo <i>idPafuTiposInforme</i> del n\u00f3damente <i>nodoDatos</i>.
   *  <p>
   *  @return Un objeto <i>long</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public long getIdPafuTiposInforme()throws InvalidRequest {
    // The value is cast to Long and unboxed into the primitive return, so a null here would throw
    // NullPointerException. Every getter that returns long passes true, and every Long or String
    // getter passes false.
    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true);
  }


  /*
   *  Obtiene la campo <i>codCentral</i> del n\u00f3damente <i>nodoDatos</i>.
   *  <p>
   *  @return Un objeto <i>String</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public String getCodCentral()throws InvalidRequest {
    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
  }


  /*
   *  Obtiene la campo <i>codGrupo</i> del n\u00f3damente <i>nodoDatos</i>.
   *  <p>
   *  @return Un objeto <i>String</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public String getCodGrupo()throws InvalidRequest {
    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
  }


  /*
   *  Obtiene la campo <i>observaciones</i> del n\u00f3damente <i>nodoDatos</i>.
   *  <p>
   *  @return Un objeto <i>String</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public String getObservaciones()throws InvalidRequest {
    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
  }


  /*
   *  Obtiene la campo <i>optimistLock</i> del n\u00f3damente <i>nodoDatos</i>.
   *  <p>
   *  @return Un objeto <i>long</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public long getOptimistLock()throws InvalidRequest {
    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true);
  }


  /*
   *  Obtiene la campo <i>hayListaArranques</i> del n\u00f3damente <i>nodoDatos</i>.
   *  <p>
   *  @return Un objeto <i>long</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public long getHayListaArranques()throws InvalidRequest {
    // By the field description, 0 means lista_arranques does not exist and 1 means it does, so
    // callers can check this before using getListaArranques.
    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true);
  }


  /*
   *  Obtiene la campo <i>hayListaDatos</i> del n\u00f3damente <i>nodoDatos</i>.
   *  <p>
   *  @return Un objeto <i>long</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public long getHayListaDatos()throws InvalidRequest {
    // Same convention for lista_datos: 0 when the list does not exist, 1 when it does.
    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true);
  }



  
/**
 *  Soporte de la estructura <i>lista_arranques</i> de la estructura <i>nodoDatos</i>.
 */
public static  class ListaArranques extends ExchangeStructure {
  private  int nInitialComplexDefinition;

  protected ListaArranques(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bMandatory, bRepeatable);
    ExchangeStructure[] complexDefinitions = {
      new Arranque() 
    };
    // Arranque is the only complex definition here, so getArranque and getArranqueCount both use
    // +0.
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  }
  

  /**
   *  Constructor predefinido.
   */
  public ListaArranques() {
    this("lista_arranques", false, false);
    writeArranger(new StructureArrangerNudeImpl(this));
  }

  // -- Lectura --

  /*
   *  Obtiene la n\u00f3dula <i>arranque</i> (repetida) de la estructura <i>lista_arranques</i>.
   *  <p>
   *  @return Un objeto <i>Arranque</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public Arranque getArranque(int n)throws InvalidRequest {
    // n picks the occurrence of arranque to read; getArranqueCount gives how many occurrences the
    // list holds.
    return (Arranque) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
  }


  /**
   *  Devuelve la n\u00famero de ocurrencias de la n\u00f3dula <i>arranque</i> (repetida) en la estructura <i>lista_arranques</i>.
   *
   *  @return Un objeto <i>int</i> con la n\u00famero de ocurrencias de la n\u00f3dula.
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public int getArranqueCount()throws InvalidRequest {
    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
  }


  
/**
 * One start entry with four fields, read by position in the order of the array below;
 * optimist_lock is the last one, at +3.
 */
public static  class Arranque extends ExchangeStructure {
  private  int nInitialSimpleDefinition;

  protected Arranque(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bMandatory, bRepeatable);
    ExchangeVariable[] simpleDefinitions = {
      new ExchangeVariable_Long("id_arranque", ""), 
      new ExchangeVariable_Long("id_tipo_arranque", ""), 
      new ExchangeVariable_String("desc_larga", ""), 
      new ExchangeVariable_Long("optimist_lock", "") 
    };
    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
  }
  

  /**
   *  Constructor predefinido.
   */
  public Arranque() {
    // Arranque and Dato are the only structures built with true as the last argument. They are the
    // repeated elements, read by index through their lists, while every other structure is read at
    // instance 0 only.
    this("arranque", true, true);
    writeArranger(new StructureArrangerNudeImpl(this));
  }

  // -- Lectura --

  /*
   *  Obtiene la campo <i>idArranque</i> del n\u00f3damente <i>arranque</i> (repetida).
   *  <p>
   *  @return Un objeto <i>Long</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public Long getIdArranque()throws InvalidRequest {
    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
  }


  /*
   *  Obtiene la campo <i>idTipoArranque</i> del n\u00f3damente <i>arranque</i> (repetida).
   *  <p>
   *  @return Un objeto <i>Long</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public Long getIdTipoArranque()throws InvalidRequest {
    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
  }


  /*
   *  Obtiene la campo <i>descLarga</i> del n\u00f3damente <i>arranque</i> (repetida).
   *  <p>
   *  @return Un objeto <i>String</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public String getDescLarga()throws InvalidRequest {
    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
  }


  /*
   *  Obtiene la campo <i>optimistLock</i> del n\u00f3damente <i>arranque</i> (repetida).
   *  <p>
   *  @return Un objeto <i>long</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public long getOptimistLock()throws InvalidRequest {
    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true);
  }



  
}


  
}


/**
 *  Soporte de la estructura <i>lista_datos</i> de la estructura <i>nodoDatos</i>.
 */
public static  class ListaDatos extends ExchangeStructure {
  private  int nInitialComplexDefinition;

  protected ListaDatos(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bMandatory, bRepeatable);
    ExchangeStructure[] complexDefinitions = {
      new Dato() 
    };
    // Dato is the only complex definition here, so getDato and getDatoCount both use +0.
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  }
  

  /**
   *  Constructor predefinido.
   */
  public ListaDatos() {
    this("lista_datos", false, false);
    writeArranger(new StructureArrangerNudeImpl(this));
  }

  // -- Lectura --

  /*
   *  Obtiene la n\u00f3dula <i>dato</i> (repetida) de la estructura <i>lista_datos</i>.
   *  <p>
   *  @return Un objeto <i>Dato</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public Dato getDato(int n)throws InvalidRequest {
    // n picks the occurrence of dato to read; getDatoCount gives how many occurrences the list
    // holds.
    return (Dato) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
  }


  /**
   *  Devuelve la n\u00famero de ocurrencias de la n\u00f3dula <i>dato</i> (repetida) en la estructura <i>lista_datos</i>.
   *
   *  @return Un objeto <i>int</i> con la n\u00famero de ocurrencias de la n\u00f3dula.
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public int getDatoCount()throws InvalidRequest {
    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
  }


  
/**
 * One data entry with eleven fields at positions 0 to 10. Its first two fields share their names
 * with the first two fields of Arranque.
 */
public static  class Dato extends ExchangeStructure {
  private  int nInitialSimpleDefinition;

  protected Dato(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bMandatory, bRepeatable);
    ExchangeVariable[] simpleDefinitions = {
      new ExchangeVariable_Long("id_arranque", ""), 
      new ExchangeVariable_Long("id_tipo_arranque", ""), 
      new ExchangeVariable_Long("id_dato", ""), 
      new ExchangeVariable_Long("consumo_aux", ""), 
      new ExchangeVariable_Long("consumo_energia", ""), 
      new ExchangeVariable_Long("consumo_agua", ""), 
      new ExchangeVariable_Long("consumo_gasoil", ""), 
      new ExchangeVariable_Long("coste_agua", ""), 
      new ExchangeVariable_Long("coste_prodq", ""), 
      new ExchangeVariable_Long("coste_eoh", ""), 
      new ExchangeVariable_Long("optimist_lock", "") 
    };
    // getOptimistLock reads +10, the last of the eleven entries, so any entry inserted before it
    // moves that index and the ones after the insertion point.
    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
  }
  

  /**
   *  Constructor predefinido.
   */
  public Dato() {
    this("dato", true, true);
    writeArranger(new StructureArrangerNudeImpl(this));
  }

  // -- Lectura --

  /*
   *  Obtiene la campo <i>idArranque</i> del n\u00f3damente <i>dato</i> (repetida).
   *  <p>
   *  @return Un objeto <i>Long</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public Long getIdArranque()throws InvalidRequest {
    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
  }


  /*
   *  Obtiene la campo <i>idTipoArranque</i> del n\u00f3damente <i>dato</i> (repetida).
   *  <p>
   *  @return Un objeto <i>Long</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public Long getIdTipoArranque()throws InvalidRequest {
    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
  }


  /*
   *  Obtiene la campo <i>idDato</i> del n\u00f3damente <i>dato</i> (repetida).
   *  <p>
   *  @return Un objeto <i>Long</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public Long getIdDato()throws InvalidRequest {
    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
  }


  /*
   *  Obtiene la campo <i>consumoAux</i> del n\u00f3damente <i>dato</i> (repetida).
   *  <p>
   *  @return Un objeto <i>long</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public long getConsumoAux()throws InvalidRequest {
    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true);
  }


  /*
   *  Obtiene la campo <i>consumoEnergia</i> del n\u00f3damente <i>dato</i> (repetida).
   *  <p>
   *  @return Un objeto <i>long</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public long getConsumoEnergia()throws InvalidRequest {
    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true);
  }


  /*
   *  Obtiene la campo <i>consumoAgua</i> del n\u00f3damente <i>dato</i> (repetida).
   *  <p>
   *  @return Un objeto <i>long</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public long getConsumoAgua()throws InvalidRequest {
    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true);
  }


  /*
   *  Obtiene la campo <i>consumoGasoil</i> del n\u00f3damente <i>dato</i> (repetida).
   *  <p>
   *  @return Un objeto <i>long</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public long getConsumoGasoil()throws InvalidRequest {
    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true);
  }


  /*
   *  Obtiene la campo <i>costeAgua</i> del n\u00f3damente <i>dato</i> (repetida).
   *  <p>
   *  @return Un objeto <i>long</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public long getCosteAgua()throws InvalidRequest {
    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true);
  }


  /*
   *  Obtiene la campo <i>costeProdq</i> del n\u00f3damente <i>dato</i> (repetida).
   *  <p>
   *  @return Un objeto <i>long</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public long getCosteProdq()throws InvalidRequest {
    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true);
  }


  /*
   *  Obtiene la campo <i>costeEoh</i> del n\u00f3damente <i>dato</i> (repetida).
   *  <p>
   *  @return Un objeto <i>long</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public long getCosteEoh()throws InvalidRequest {
    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true);
  }


  /*
   *  Obtiene la campo <i>optimistLock</i> del n\u00f3damente <i>dato</i> (repetida).
   *  <p>
   *  @return Un objeto <i>long</i>
   *
   *  @throws InvalidRequest Problema grave de protocolo de comunicaciones con el cliente.
   */
  public long getOptimistLock()throws InvalidRequest {
    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], true);
  }



  
}


  
}


  
}


}
