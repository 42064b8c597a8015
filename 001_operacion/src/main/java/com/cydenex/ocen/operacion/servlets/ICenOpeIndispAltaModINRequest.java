/*
 * Describes the inbound data of a request that carries a list of indisp records, each record
 * holding thirty typed fields read through getters. The root structure registers one prototype
 * Indisp as its only complex definition. Callers take getIndispCount and then fetch each record by
 * index with getIndisp. Each Indisp getter reads its field from simpleDefinitions at the base
 * offset that appendSimpleDefinitions returned plus the field's position in the constructor array,
 * and each exists method turns an InvalidRequest into false. Each root instance also keeps a
 * Session that writeSession replaces and readSession returns.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Exposes the indisp list only through reads: a count, an indexed getter and an existence test.
 * The nested root class below has methods with these three signatures but extends
 * ExchangeStructure3 without declaring this interface.
 */
public  interface ICenOpeIndispAltaModINRequest extends Request, IValidable {

  // indisp Methods

   public int getIndispCount()
		throws InvalidRequest;
   public Indisp getIndisp(int nIndex)
		throws InvalidRequest;
   public boolean existsIndisp();
  static class __CenOpeIndispAltaModIN__ extends ExchangeStructure3 {
  
    /**
     * Base index returned by appendComplexDefinitions. The Indisp list sits at offset 0 from it,
     * which is the offset every list method below adds.
     */
    private int nInitialComplexDefinition;
    /**
     * Each instance of this class keeps its own Session, and writeSession replaces it for that
     * instance only.
     */
    Session SESSION = new Session () {
      protected Session initialValue() {
        return new Session ();
      }
    };
  
    /**
     * Appends the single Indisp prototype and stores the base offset. This constructor attaches no
     * arranger; only the public constructor below does that.
     */
    protected __CenOpeIndispAltaModIN__(String strName, boolean bRepeatable, boolean bMandatory){
      super (strName, bRepeatable, bMandatory);
      ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
      // A fresh Indisp serves as the definition of the repeated element. Records read back through
      // getIndisp are cast to this same type.
      complexDefinitions [0] = new Indisp ();
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    /**
     * Chains to the protected constructor with false for both bRepeatable and bMandatory. The
     * definitions are therefore appended before the arranger is written.
     */
    public __CenOpeIndispAltaModIN__() {
      this ("CenOpeIndispAltaModIN", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
  
    /**
     * Plain reference assignment, so no copy is taken. Later changes made to the passed Session
     * through other references are visible through readSession.
     */
    void writeSession (Session session) {
      SESSION = session;
    }
  
    /**
     * Until writeSession is called, this returns the anonymous Session created with the instance.
     * This code never calls that object's initialValue method.
     */
    Session  readSession () {
      return SESSION;
    }
    
    
   // indisp  methods
  
    public int getIndispCount()
		throws InvalidRequest {
  
      // Counts the records held by the structure at complex offset 0. An InvalidRequest raised
      // while reading propagates to the caller.
      return readFinalStructureForRead (nInitialComplexDefinition + 0).readInstanceCount ();
    }
  
    public Indisp getIndisp(int nIndex)
		throws InvalidRequest {
  
      // Uses the same structure offset as getIndispCount and casts the instance to Indisp, the
      // type registered for that definition in the constructor.
      return  (Indisp) readFinalStructureForRead (nInitialComplexDefinition + 0).readInstance (nIndex);
    }
  
    public boolean existsIndisp() {
      try {
        // An empty list and a read that throws InvalidRequest both give false, so this test cannot
        // tell the two cases apart.
        return (getIndispCount() > 0);
      } catch (InvalidRequest e) {
        return false;
      }
    }
  }

  /**
   * Holds one record's thirty fields. Only getters and exists tests are defined here, so this type
   * reads values and never writes them.
   */
  static class Indisp extends ExchangeStructure3 {
  
    /**
     * Base returned by appendSimpleDefinitions. Each getter adds its field's array position to it;
     * for example, with a base of 4, getCausa reads entry 4 + 9 = 13.
     */
    private int nInitialSimpleDefinition;
  
    protected Indisp(String strName, boolean bRepeatable, boolean bMandatory){
      super (strName, bRepeatable, bMandatory);
      // The positions in this array are the offsets hard-coded in the getters below. Inserting,
      // removing or reordering an entry shifts every later field unless each matching getter
      // offset changes with it. This local array shadows the simpleDefinitions field that the
      // getters index into.
      ExchangeVariable simpleDefinitions[] = new ExchangeVariable[30];
      simpleDefinitions [0] = new ExchangeVariable_Long ("id_indisp","",true);
      simpleDefinitions [1] = new ExchangeVariable_Long ("opt_lock","");
      simpleDefinitions [2] = new ExchangeVariable_String ("tipo_instal","");
      simpleDefinitions [3] = new ExchangeVariable_Long ("id_nodo_instal","");
      simpleDefinitions [4] = new ExchangeVariable_Long ("id_nodo_grupo","");
      simpleDefinitions [5] = new ExchangeVariable_String ("tipo_gener","");
      // fec_hor_ini_real and fec_hor_fin_real are DateTime entries read back as Date. By contrast,
      // fec_hor_ini and fec_hor_fin at positions 28 and 29 are String entries read back as String.
      simpleDefinitions [6] = new ExchangeVariable_DateTime ("fec_hor_ini_real","");
      simpleDefinitions [7] = new ExchangeVariable_DateTime ("fec_hor_fin_real","");
      simpleDefinitions [8] = new ExchangeVariable_Long ("check_iae","");
      simpleDefinitions [9] = new ExchangeVariable_String ("causa","");
      simpleDefinitions [10] = new ExchangeVariable_String ("clasif_tipo","");
      simpleDefinitions [11] = new ExchangeVariable_String ("clasif_subtipo","");
      simpleDefinitions [12] = new ExchangeVariable_String ("observ","");
      simpleDefinitions [13] = new ExchangeVariable_Double ("e_producible","");
      simpleDefinitions [14] = new ExchangeVariable_Double ("e_producida","");
      simpleDefinitions [15] = new ExchangeVariable_Double ("e_perdida","");
      simpleDefinitions [16] = new ExchangeVariable_Double ("e_no_prod","");
      simpleDefinitions [17] = new ExchangeVariable_Double ("horas_viento","");
      simpleDefinitions [18] = new ExchangeVariable_Long ("modif_fechas","");
      simpleDefinitions [19] = new ExchangeVariable_Long ("linea_zona","");
      simpleDefinitions [20] = new ExchangeVariable_String ("nombre","");
      simpleDefinitions [21] = new ExchangeVariable_Long ("validado","",true);
      // id_indisp, validado and caracterizado are the only entries built with a third argument,
      // true; the others use the two-argument constructor.
      simpleDefinitions [22] = new ExchangeVariable_Long ("caracterizado","",true);
      simpleDefinitions [23] = new ExchangeVariable_Long ("id_alarma_principal","id_alarma_principal");
      simpleDefinitions [24] = new ExchangeVariable_Long ("id_parada_principal","id_parada_principal");
      simpleDefinitions [25] = new ExchangeVariable_Long ("check_doce","");
      simpleDefinitions [26] = new ExchangeVariable_Long ("caso_carac","");
      simpleDefinitions [27] = new ExchangeVariable_Long ("fec_convert_time_zone","indica si hay que convertir fechas al timezone de referencia");
      simpleDefinitions [28] = new ExchangeVariable_String ("fec_hor_ini","");
      simpleDefinitions [29] = new ExchangeVariable_String ("fec_hor_fin","");
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    public Indisp() {
      // Passes true for bRepeatable and false for bMandatory, then attaches the arranger once all
      // thirty definitions are appended.
      this ("indisp", true, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
    
   // id_indisp Accessor methods
    
    public long getIdIndisp()
		throws InvalidRequest {
  
      // Getters for primitive fields pass true to readFieldValue and unbox the result with
      // longValue, so the caller receives a plain long rather than a nullable Long.
      return ((Long) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 0], true)).longValue ();
    }
    
    /**
     * For primitive fields, presence means only that the read did not throw InvalidRequest. Unlike
     * the String and Date fields, no null test is made.
     */
    public boolean existsIdIndisp() {
      try {
  
        getIdIndisp();
        return true;
  
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // opt_lock Accessor methods
    
    public long getOptLock()
		throws InvalidRequest {
  
      return ((Long) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 1], true)).longValue ();
    }
    
    public boolean existsOptLock() {
      try {
  
        getOptLock();
        return true;
  
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // tipo_instal Accessor methods
    
    public String getTipoInstal()
		throws InvalidRequest {
  
      // Getters for object fields pass false and return the value as it is, which can be null.
      // existsTipoInstal treats a null result as absent.
      return (String) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 2], false);
    }
    
    public boolean existsTipoInstal() {
      try {
        return (getTipoInstal() != null);
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // id_nodo_instal Accessor methods
    
    public long getIdNodoInstal()
		throws InvalidRequest {
  
      return ((Long) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 3], true)).longValue ();
    }
    
    public boolean existsIdNodoInstal() {
      try {
  
        getIdNodoInstal();
        return true;
  
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // id_nodo_grupo Accessor methods
    
    public long getIdNodoGrupo()
		throws InvalidRequest {
  
      return ((Long) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 4], true)).longValue ();
    }
    
    public boolean existsIdNodoGrupo() {
      try {
  
        getIdNodoGrupo();
        return true;
  
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // tipo_gener Accessor methods
    
    public String getTipoGener()
		throws InvalidRequest {
  
      return (String) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 5], false);
    }
    
    public boolean existsTipoGener() {
      try {
        return (getTipoGener() != null);
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // fec_hor_ini_real Accessor methods
    
    public Date getFecHorIniReal()
		throws InvalidRequest {
  
      // The cast to java.util.Date matches the ExchangeVariable_DateTime defined at position 6.
      return (Date) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 6], false);
    }
    
    public boolean existsFecHorIniReal() {
      try {
        return (getFecHorIniReal() != null);
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // fec_hor_fin_real Accessor methods
    
    public Date getFecHorFinReal()
		throws InvalidRequest {
  
      return (Date) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 7], false);
    }
    
    public boolean existsFecHorFinReal() {
      try {
        return (getFecHorFinReal() != null);
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // check_iae Accessor methods
    
    public long getCheckIae()
		throws InvalidRequest {
  
      return ((Long) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 8], true)).longValue ();
    }
    
    public boolean existsCheckIae() {
      try {
  
        getCheckIae();
        return true;
  
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // causa Accessor methods
    
    public String getCausa()
		throws InvalidRequest {
  
      return (String) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 9], false);
    }
    
    public boolean existsCausa() {
      try {
        return (getCausa() != null);
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // clasif_tipo Accessor methods
    
    public String getClasifTipo()
		throws InvalidRequest {
  
      return (String) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 10], false);
    }
    
    public boolean existsClasifTipo() {
      try {
        return (getClasifTipo() != null);
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // clasif_subtipo Accessor methods
    
    public String getClasifSubtipo()
		throws InvalidRequest {
  
      return (String) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 11], false);
    }
    
    public boolean existsClasifSubtipo() {
      try {
        return (getClasifSubtipo() != null);
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // observ Accessor methods
    
    public String getObserv()
		throws InvalidRequest {
  
      return (String) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 12], false);
    }
    
    public boolean existsObserv() {
      try {
        return (getObserv() != null);
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // e_producible Accessor methods
    
    public double getEProducible()
		throws InvalidRequest {
  
      // Double fields unbox with doubleValue, following the same pattern the long getters use with
      // longValue.
      return ((Double) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 13], true)).doubleValue ();
    }
    
    public boolean existsEProducible() {
      try {
  
        getEProducible();
        return true;
  
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // e_producida Accessor methods
    
    public double getEProducida()
		throws InvalidRequest {
  
      return ((Double) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 14], true)).doubleValue ();
    }
    
    public boolean existsEProducida() {
      try {
  
        getEProducida();
        return true;
  
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // e_perdida Accessor methods
    
    public double getEPerdida()
		throws InvalidRequest {
  
      return ((Double) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 15], true)).doubleValue ();
    }
    
    public boolean existsEPerdida() {
      try {
  
        getEPerdida();
        return true;
  
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // e_no_prod Accessor methods
    
    public double getENoProd()
		throws InvalidRequest {
  
      return ((Double) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 16], true)).doubleValue ();
    }
    
    public boolean existsENoProd() {
      try {
  
        getENoProd();
        return true;
  
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // horas_viento Accessor methods
    
    public double getHorasViento()
		throws InvalidRequest {
  
      return ((Double) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 17], true)).doubleValue ();
    }
    
    public boolean existsHorasViento() {
      try {
  
        getHorasViento();
        return true;
  
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // modif_fechas Accessor methods
    
    public long getModifFechas()
		throws InvalidRequest {
  
      // modif_fechas is returned as a raw long. This code attaches no meaning to its value and
      // does not act on the date fields because of it.
      return ((Long) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 18], true)).longValue ();
    }
    
    public boolean existsModifFechas() {
      try {
  
        getModifFechas();
        return true;
  
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // linea_zona Accessor methods
    
    public long getLineaZona()
		throws InvalidRequest {
  
      return ((Long) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 19], true)).longValue ();
    }
    
    public boolean existsLineaZona() {
      try {
  
        getLineaZona();
        return true;
  
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // nombre Accessor methods
    
    public String getNombre()
		throws InvalidRequest {
  
      return (String) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 20], false);
    }
    
    public boolean existsNombre() {
      try {
        return (getNombre() != null);
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // validado Accessor methods
    
    public long getValidado()
		throws InvalidRequest {
  
      // validado is read like any other long here. Its extra constructor argument makes no
      // difference to this getter.
      return ((Long) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 21], true)).longValue ();
    }
    
    public boolean existsValidado() {
      try {
  
        getValidado();
        return true;
  
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // caracterizado Accessor methods
    
    public long getCaracterizado()
		throws InvalidRequest {
  
      return ((Long) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 22], true)).longValue ();
    }
    
    public boolean existsCaracterizado() {
      try {
  
        getCaracterizado();
        return true;
  
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // id_alarma_principal Accessor methods
    
    public long getIdAlarmaPrincipal()
		throws InvalidRequest {
  
      // Offsets 23 and 24 read the two principal ids. Swapping their array entries would swap what
      // these two getters return.
      return ((Long) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 23], true)).longValue ();
    }
    
    public boolean existsIdAlarmaPrincipal() {
      try {
  
        getIdAlarmaPrincipal();
        return true;
  
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // id_parada_principal Accessor methods
    
    public long getIdParadaPrincipal()
		throws InvalidRequest {
  
      return ((Long) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 24], true)).longValue ();
    }
    
    public boolean existsIdParadaPrincipal() {
      try {
  
        getIdParadaPrincipal();
        return true;
  
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // check_doce Accessor methods
    
    public long getCheckDoce()
		throws InvalidRequest {
  
      return ((Long) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 25], true)).longValue ();
    }
    
    public boolean existsCheckDoce() {
      try {
  
        getCheckDoce();
        return true;
  
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // caso_carac Accessor methods
    
    public long getCasoCarac()
		throws InvalidRequest {
  
      return ((Long) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 26], true)).longValue ();
    }
    
    public boolean existsCasoCarac() {
      try {
  
        getCasoCarac();
        return true;
  
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // fec_convert_time_zone Accessor methods
    
    public long getFecConvertTimeZone()
		throws InvalidRequest {
  
      // Returns the fec_convert_time_zone flag as a long. Nothing in this code converts any of the
      // date fields itself.
      return ((Long) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 27], true)).longValue ();
    }
    
    public boolean existsFecConvertTimeZone() {
      try {
  
        getFecConvertTimeZone();
        return true;
  
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // fec_hor_ini Accessor methods
    
    public String getFecHorIni()
		throws InvalidRequest {
  
      // fec_hor_ini comes back as the raw String, with no parsing into Date here, unlike
      // fec_hor_ini_real.
      return (String) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 28], false);
    }
    
    public boolean existsFecHorIni() {
      try {
        return (getFecHorIni() != null);
      } catch (InvalidRequest e) {
        return false;
      }
    }
    
   // fec_hor_fin Accessor methods
    
    public String getFecHorFin()
		throws InvalidRequest {
  
      // Offset 29 is the last position of the thirty-entry array and the highest offset any getter
      // here uses.
      return (String) readFieldValue(simpleDefinitions [nInitialSimpleDefinition + 29], false);
    }
    
    public boolean existsFecHorFin() {
      try {
        return (getFecHorFin() != null);
      } catch (InvalidRequest e) {
        return false;
      }
    }
  }
}
