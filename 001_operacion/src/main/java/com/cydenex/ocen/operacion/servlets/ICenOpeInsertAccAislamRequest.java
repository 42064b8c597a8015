/*
 * Describes and reads one request whose payload holds seventeen scalar values and four child
 * structures. The nested class __CenOpeInsertAccAislam__ builds that schema in its constructor by
 * appending variable and structure definitions to ExchangeStructure3. Each of its getters then
 * reads the definition at a stored start offset plus a fixed position, so the order of every
 * definition array is part of the getters' contract. AccAislam and Pruebas describe repeating
 * rows, while Genericos and ListaFichaConsig each wrap one repeating child. Date fields in the
 * rows are converted to server time with the user id of a per-thread Session, so the reading
 * thread should hold the right Session, set through writeSession, before any date getter runs.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Declares the typed view of the request. Each repeating child has a count and an indexed getter,
 * each single child has a plain getter, and each scalar has a getter, all paired with an exists
 * probe that declares no checked exception. Getters typed long return primitives, while those
 * typed String, Long or Boolean can return null, which the matching exists method reports as
 * false.
 */
public interface ICenOpeInsertAccAislamRequest extends Request, IValidable {
   /**
    * Read together with getAccAislam; existsAccAislam is true only when this count is above zero.
    */
   public abstract int getAccAislamCount()
   throws InvalidRequest;
   public abstract AccAislam getAccAislam(int i)
   throws InvalidRequest;
   public abstract boolean existsAccAislam();
   /**
    * Same count-and-index pairing as for AccAislam, for the second repeating child.
    */
   public abstract int getPruebasCount()
   throws InvalidRequest;
   public abstract Pruebas getPruebas(int i)
   throws InvalidRequest;
   public abstract boolean existsPruebas();
   /**
    * Genericos and ListaFichaConsig are single structures, so they are read without an index,
    * unlike the two repeating children above.
    */
   public abstract Genericos getGenericos()
   throws InvalidRequest;
   public abstract boolean existsGenericos();
   public abstract ListaFichaConsig getListaFichaConsig()
   throws InvalidRequest;
   public abstract boolean existsListaFichaConsig();
   /**
    * The scalar getters from here on map one to one onto the seventeen variables the nested class
    * defines, in the same order.
    */
   public abstract long getLaaVacio()
   throws InvalidRequest;
   public abstract boolean existsLaaVacio();
   public abstract long getIdPermTrabajo()
   throws InvalidRequest;
   public abstract boolean existsIdPermTrabajo();
   public abstract String getAgenteDescargo()
   throws InvalidRequest;
   public abstract boolean existsAgenteDescargo();
   public abstract long getOrdEjecucion()
   throws InvalidRequest;
   public abstract boolean existsOrdEjecucion();
   public abstract long getOrdLevantamiento()
   throws InvalidRequest;
   public abstract boolean existsOrdLevantamiento();
   public abstract long getOrdPruebas()
   throws InvalidRequest;
   public abstract boolean existsOrdPruebas();
   public abstract long getOrdVueltaDesc()
   throws InvalidRequest;
   public abstract boolean existsOrdVueltaDesc();
   public abstract long getNuevaPrueba()
   throws InvalidRequest;
   public abstract boolean existsNuevaPrueba();
   public abstract long getIdPT()
   throws InvalidRequest;
   public abstract boolean existsIdPT();
   public abstract long getGenerico()
   throws InvalidRequest;
   public abstract boolean existsGenerico();
   /**
    * These four ids and the two flags further down are boxed, so an absent value can come back as
    * null, which the exists methods treat as not present.
    */
   public abstract Long getIdBuzonOld()
   throws InvalidRequest;
   public abstract boolean existsIdBuzonOld();
   public abstract Long getIdLlaveOld()
   throws InvalidRequest;
   public abstract boolean existsIdLlaveOld();
   public abstract Long getIdBuzon()
   throws InvalidRequest;
   public abstract boolean existsIdBuzon();
   public abstract Long getIdLlave()
   throws InvalidRequest;
   public abstract boolean existsIdLlave();
   public abstract long getOptLockPt()
   throws InvalidRequest;
   public abstract boolean existsOptLockPt();
   public abstract Boolean getModMobile()
   throws InvalidRequest;
   public abstract boolean existsModMobile();
   public abstract Boolean getBloqueoLaa()
   throws InvalidRequest;
   public abstract boolean existsBloqueoLaa();
   /**
    * Root schema and reader for the request, registered under the name CenOpeInsertAccAislam as
    * neither repeatable nor mandatory; being declared inside an interface, it is implicitly public
    * and static. Its constructor fixes the order of seventeen scalar variables and four child
    * structures, and every getter reads by that order through the stored start offsets.
    * Reordering, inserting or removing an entry in either array therefore shifts every later
    * getter onto the wrong definition. It also owns the per-thread SESSION that the date getters
    * of AccAislam and Pruebas read.
    */
   static class __CenOpeInsertAccAislam__ extends ExchangeStructure3 {
      /**
       * Start index returned by appendSimpleDefinitions for this class's variables; getters add
       * their position, from 0 for laa_vacio through 16 for bloqueo_laa.
       */
      private int nInitialSimpleDefinition;
      /**
       * Start index of the four child structures; adding 0, 1, 2 or 3 selects AccAislam, Pruebas,
       * Genericos or ListaFichaConsig, in the order they are appended below.
       */
      private int nInitialComplexDefinition;
      /**
       * Static, but held per thread, so each thread has its own Session. The date getters in
       * AccAislam and Pruebas read the user id for time-zone conversion from this field.
       */
      static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
         // Supplies the value for a thread that reads SESSION before any set: a new Session per
         // such thread. Because the holder is inheritable, a thread started from one that already
         // holds a Session begins with that same reference instead, so a later writeSession on
         // either thread does not change the other.
         @Override 
         protected Session initialValue() {
            return new Session();
         }
      };
      /**
       * Builds the schema only, passing the name and both flags unchanged to ExchangeStructure3.
       * The public no-argument constructor delegates here and then installs the arranger.
       */
      protected __CenOpeInsertAccAislam__(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         // This local array shadows the inherited simpleDefinitions inside the constructor; once
         // appended, the getters index the inherited array. Positions: laa_vacio 0,
         // id_perm_trabajo 1, agente_descargo 2, the four ord values 3 to 6, nueva_prueba 7, IdPT
         // 8, generico 9, IdBuzonOld 10, IdLlaveOld 11, IdBuzon 12, IdLlave 13, opt_lock_pt 14,
         // mod_mobile 15, bloqueo_laa 16.
         ExchangeVariable simpleDefinitions[] = {
            new ExchangeVariable_Long("laa_vacio", "")
            , new ExchangeVariable_Long("id_perm_trabajo", "")
            , new ExchangeVariable_String("agente_descargo", "Id del usuario agente del descargo")
            , new ExchangeVariable_Long("ord_ejecucion", "")
            , new ExchangeVariable_Long("ord_levantamiento", "")
            , new ExchangeVariable_Long("ord_pruebas", "")
            , new ExchangeVariable_Long("ord_vuelta_desc", "")
            , new ExchangeVariable_Long("nueva_prueba", "")
            , new ExchangeVariable_Long("IdPT", "")
            , new ExchangeVariable_Long("generico", "")
            , new ExchangeVariable_Long("IdBuzonOld", "Id del buzon asignado al permiso de trabajo")
            , new ExchangeVariable_Long("IdLlaveOld", "Id de la llave asignada al permiso de trabajo")
            , new ExchangeVariable_Long("IdBuzon", "Id del buzon asignado al permiso de trabajo")
            , new ExchangeVariable_Long("IdLlave", "Id de la llave asignada al permiso de trabajo")
            , new ExchangeVariable_Long("opt_lock_pt", "")
            , new ExchangeVariable_Boolean("mod_mobile", "Indica si se ha realizado la llamada desde Mobile")
            , new ExchangeVariable_Boolean("bloqueo_laa", "Indica que se puede modificar el laa aun estando bloqueado por la firma")
         };
         // Getters add their position to this returned start; for example, getOptLockPt reads
         // start plus 14, the fifteenth entry, opt_lock_pt.
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
         // Each child is a fresh definition built by its own no-argument constructor, which also
         // sets that child's name, flags and arranger. Their order here fixes the offsets the
         // count and instance getters use.
         ExchangeStructure complexDefinitions[] = {
            new AccAislam()
            , new Pruebas()
            , new Genericos()
            , new ListaFichaConsig()
         };
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      /**
       * Public entry point: fixes the name CenOpeInsertAccAislam with both flags false, then
       * writes the arranger.
       */
      public __CenOpeInsertAccAislam__() {
         this("CenOpeInsertAccAislam", false, false);
         // Runs after this(...) returns, so the arranger is built over a structure whose variables
         // and children are already appended.
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      /**
       * Sets the per-thread field, so it changes the session seen by every instance and by all
       * nested date getters on the calling thread, not only by this object.
       */
      void writeSession(Session session) {
         SESSION.set(session);
      }
      /**
       * Returns the calling thread's Session; if none was set or inherited, the first call creates
       * one through initialValue.
       */
      Session readSession() {
         return SESSION.get();
      }
      /**
       * Count of acc_aislam rows, read from the child at offset 0.
       */
      public int getAccAislamCount()
      throws InvalidRequest {
         return readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstanceCount();
      }
      /**
       * The cast holds because the child at offset 0 was defined from an AccAislam instance;
       * changing the append order without changing this offset would make the cast fail.
       */
      public AccAislam getAccAislam(int index)
      throws InvalidRequest {
         return (AccAislam) readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(index);
      }
      /**
       * Only InvalidRequest is caught, so a failed count and a count of zero both give false.
       */
      public boolean existsAccAislam() {
         try {
            return getAccAislamCount()>0;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Child offset 1 holds the repeating pruebas rows, read the same way as AccAislam at offset
       * 0.
       */
      public int getPruebasCount()
      throws InvalidRequest {
         return readFinalStructureForRead(this.nInitialComplexDefinition+1).readInstanceCount();
      }
      public Pruebas getPruebas(int index)
      throws InvalidRequest {
         return (Pruebas) readFinalStructureForRead(this.nInitialComplexDefinition+1).readInstance(index);
      }
      /**
       * Same rule as existsAccAislam: false on a zero count or on InvalidRequest.
       */
      public boolean existsPruebas() {
         try {
            return getPruebasCount()>0;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Genericos was defined non-repeatable, so only instance 0 is read and there is no count
       * getter for it.
       */
      public Genericos getGenericos()
      throws InvalidRequest {
         return (Genericos) readFinalStructureForRead(this.nInitialComplexDefinition+2).readInstance(0);
      }
      /**
       * True when instance 0 is non-null; false also when the read throws InvalidRequest.
       */
      public boolean existsGenericos() {
         try {
            return getGenericos()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Offset 3, with the same single-instance read as getGenericos.
       */
      public ListaFichaConsig getListaFichaConsig()
      throws InvalidRequest {
         return (ListaFichaConsig) readFinalStructureForRead(this.nInitialComplexDefinition+3).readInstance(0);
      }
      /**
       * Same null test as existsGenericos.
       */
      public boolean existsListaFichaConsig() {
         try {
            return getListaFichaConsig()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Primitive getters pass true to readFieldValue and unbox the Long result; this one reads
       * position 0, laa_vacio.
       */
      public long getLaaVacio()
      throws InvalidRequest {
         return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();
      }
      /**
       * The value is read and discarded. Presence here means only that the read did not throw
       * InvalidRequest; unlike the boxed probes, there is no null test.
       */
      public boolean existsLaaVacio() {
         try {
            getLaaVacio();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 1; a variable separate from the id_perm_trabajo field inside each AccAislam and
       * Pruebas row.
       */
      public long getIdPermTrabajo()
      throws InvalidRequest {
         return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true)).longValue();
      }
      public boolean existsIdPermTrabajo() {
         try {
            getIdPermTrabajo();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * String and boxed getters pass false and return the stored object with only a cast, so null
       * can reach the caller; this one reads position 2.
       */
      public String getAgenteDescargo()
      throws InvalidRequest {
         return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
      }
      /**
       * Unlike the primitive probes, this one also reports false for a null value.
       */
      public boolean existsAgenteDescargo() {
         try {
            return getAgenteDescargo()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Positions 3 to 6 hold ord_ejecucion, ord_levantamiento, ord_pruebas and ord_vuelta_desc,
       * read by the next four primitive getters in that order.
       */
      public long getOrdEjecucion()
      throws InvalidRequest {
         return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], true)).longValue();
      }
      public boolean existsOrdEjecucion() {
         try {
            getOrdEjecucion();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 4.
       */
      public long getOrdLevantamiento()
      throws InvalidRequest {
         return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], true)).longValue();
      }
      public boolean existsOrdLevantamiento() {
         try {
            getOrdLevantamiento();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 5.
       */
      public long getOrdPruebas()
      throws InvalidRequest {
         return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], true)).longValue();
      }
      public boolean existsOrdPruebas() {
         try {
            getOrdPruebas();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 6, the last of the four ord values.
       */
      public long getOrdVueltaDesc()
      throws InvalidRequest {
         return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], true)).longValue();
      }
      public boolean existsOrdVueltaDesc() {
         try {
            getOrdVueltaDesc();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 7.
       */
      public long getNuevaPrueba()
      throws InvalidRequest {
         return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], true)).longValue();
      }
      public boolean existsNuevaPrueba() {
         try {
            getNuevaPrueba();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 8, IdPT, a different variable from id_perm_trabajo at position 1 even though both
       * are read as primitives.
       */
      public long getIdPT()
      throws InvalidRequest {
         return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+8], true)).longValue();
      }
      public boolean existsIdPT() {
         try {
            getIdPT();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 9, the last primitive before the boxed ids start.
       */
      public long getGenerico()
      throws InvalidRequest {
         return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+9], true)).longValue();
      }
      public boolean existsGenerico() {
         try {
            getGenerico();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Positions 10 to 13 hold IdBuzonOld, IdLlaveOld, IdBuzon and IdLlave, all read as nullable
       * Long; this one reads 10.
       */
      public Long getIdBuzonOld()
      throws InvalidRequest {
         return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+10], false);
      }
      public boolean existsIdBuzonOld() {
         try {
            return getIdBuzonOld()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 11.
       */
      public Long getIdLlaveOld()
      throws InvalidRequest {
         return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+11], false);
      }
      public boolean existsIdLlaveOld() {
         try {
            return getIdLlaveOld()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 12, the current counterpart of IdBuzonOld at 10.
       */
      public Long getIdBuzon()
      throws InvalidRequest {
         return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+12], false);
      }
      public boolean existsIdBuzon() {
         try {
            return getIdBuzon()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 13, the current counterpart of IdLlaveOld at 11.
       */
      public Long getIdLlave()
      throws InvalidRequest {
         return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+13], false);
      }
      public boolean existsIdLlave() {
         try {
            return getIdLlave()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 14, read as a primitive like the other long getters, even though it sits between
       * the boxed ids and the boxed flags.
       */
      public long getOptLockPt()
      throws InvalidRequest {
         return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+14], true)).longValue();
      }
      public boolean existsOptLockPt() {
         try {
            getOptLockPt();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 15, returned as a nullable Boolean, so a caller that unboxes it has to check
       * existsModMobile or test for null first.
       */
      public Boolean getModMobile()
      throws InvalidRequest {
         return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+15], false);
      }
      public boolean existsModMobile() {
         try {
            return getModMobile()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 16, the last of the seventeen variables; a variable appended after it would take
       * position 17.
       */
      public Boolean getBloqueoLaa()
      throws InvalidRequest {
         return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+16], false);
      }
      public boolean existsBloqueoLaa() {
         try {
            return getBloqueoLaa()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
   }
   /**
    * Repeating row schema registered as acc_aislam, repeatable and not mandatory, with fifty-two
    * fields read by position from nInitialField. It uses appendFields and the fields array rather
    * than the simple-definition methods of the root class, so its getters index fields. The four
    * DateTime fields, at positions 1, 2, 26 and 39, are converted to server time with the
    * per-thread session's user id; every other field is returned as read.
    */
   static class AccAislam extends ExchangeStructure3 {
      /**
       * Start index returned by appendFields; getters add 0 for candado up to 51 for usuario.
       */
      private int nInitialField;
      /**
       * Builds the field list; the public constructor delegates here and then sets the arranger.
       */
      protected AccAislam(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         // Positions: 0 candado, 1 and 2 the two consig dates, 3 to 7 frontera and the ids, 8 to
         // 11 the ind values, 12 to 24 item_f through rel_tar, 25 to 37 the sec_ejec group, 38 to
         // 50 the sec_lev group, and 51 usuario. The two groups mirror each other, so a sec_lev
         // position is its sec_ejec position plus 13, for example sec_ejec_hecho 27 and
         // sec_lev_hecho 40.
         ExchangeVariable fields[] = {
            new ExchangeVariable_String("candado", "")
            , new ExchangeVariable_DateTime("fech_hor_consig", "")
            , new ExchangeVariable_DateTime("fech_hor_descons", "")
            , new ExchangeVariable_Long("frontera", "")
            , new ExchangeVariable_Long("id_acc_subnivel", "")
            , new ExchangeVariable_Long("id_perm_trabajo", "")
            , new ExchangeVariable_Long("id_secuencial_elementos", "")
            , new ExchangeVariable_Long("id_version_laa", "")
            , new ExchangeVariable_String("ind_accion_tarjeta", "")
            , new ExchangeVariable_Long("ind_autorizado", "")
            , new ExchangeVariable_Long("ind_pos_arriba", "")
            , new ExchangeVariable_Long("ind_sec_consig", "")
            , new ExchangeVariable_String("item_f", "")
            , new ExchangeVariable_String("kks", "")
            , new ExchangeVariable_String("location", "")
            , new ExchangeVariable_Long("maniobra_realiz_consig", "")
            , new ExchangeVariable_Long("maniobra_realiz_descons", "")
            , new ExchangeVariable_String("nom_funcional", "")
            , new ExchangeVariable_Long("num_tarjeta", "")
            , new ExchangeVariable_String("observaciones", "")
            , new ExchangeVariable_Long("orden_ejec", "")
            , new ExchangeVariable_Long("orden_lev", "")
            , new ExchangeVariable_String("otros_se", "")
            , new ExchangeVariable_String("otros_sl", "")
            , new ExchangeVariable_Long("rel_tar", "")
            , new ExchangeVariable_String("sec_ejec_agente_desc", "")
            , new ExchangeVariable_DateTime("sec_ejec_fecha_hecho", "")
            , new ExchangeVariable_Long("sec_ejec_hecho", "")
            , new ExchangeVariable_String("sec_ejec_int_ab", "")
            , new ExchangeVariable_String("sec_ejec_int_bl", "")
            , new ExchangeVariable_String("sec_ejec_int_ce", "")
            , new ExchangeVariable_String("sec_ejec_int_ex", "")
            , new ExchangeVariable_String("sec_ejec_int_pt", "")
            , new ExchangeVariable_String("sec_ejec_int_tag", "")
            , new ExchangeVariable_String("sec_ejec_valv_ab", "")
            , new ExchangeVariable_String("sec_ejec_valv_bl", "")
            , new ExchangeVariable_String("sec_ejec_valv_ce", "")
            , new ExchangeVariable_String("sec_ejec_valv_tag", "")
            , new ExchangeVariable_String("sec_lev_agente_desc", "")
            , new ExchangeVariable_DateTime("sec_lev_fecha_hecho", "")
            , new ExchangeVariable_Long("sec_lev_hecho", "")
            , new ExchangeVariable_String("sec_lev_int_ab", "")
            , new ExchangeVariable_String("sec_lev_int_bl", "")
            , new ExchangeVariable_String("sec_lev_int_ce", "")
            , new ExchangeVariable_String("sec_lev_int_ex", "")
            , new ExchangeVariable_String("sec_lev_int_pt", "")
            , new ExchangeVariable_String("sec_lev_int_tag", "")
            , new ExchangeVariable_String("sec_lev_valv_ab", "")
            , new ExchangeVariable_String("sec_lev_valv_bl", "")
            , new ExchangeVariable_String("sec_lev_valv_ce", "")
            , new ExchangeVariable_String("sec_lev_valv_tag", "")
            , new ExchangeVariable_String("usuario", "")
         };
         // Kept so each getter can add its fixed position to the start of this batch.
         nInitialField = appendFields(fields);
      }
      /**
       * Passes true for repeatable, which is why the root reads this child through a count and an
       * index.
       */
      public AccAislam() {
         this("acc_aislam", true, false);
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      /**
       * Position 0, a nullable String.
       */
      public String getCandado()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+0], false);
      }
      public boolean existsCandado() {
         try {
            return getCandado()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * The read date is converted with the user id from the per-thread SESSION, so the result
       * depends on whichever session this thread wrote last. The user id is evaluated before the
       * conversion is called, even when the date is absent.
       */
      public Date getFechHorConsig()
      throws InvalidRequest {
         return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField+1], false), __CenOpeInsertAccAislam__.SESSION.get().getUser().getId());
      }
      /**
       * Probes by running the full conversion, including the session lookup, only to test the
       * result for null. Only InvalidRequest is caught, so anything else raised by the conversion
       * or the session chain propagates to the caller.
       */
      public boolean existsFechHorConsig() {
         try {
            return getFechHorConsig()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Same conversion and session dependency as getFechHorConsig.
       */
      public Date getFechHorDescons()
      throws InvalidRequest {
         return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField+2], false), __CenOpeInsertAccAislam__.SESSION.get().getUser().getId());
      }
      /**
       * Same probe as existsFechHorConsig, for position 2.
       */
      public boolean existsFechHorDescons() {
         try {
            return getFechHorDescons()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 3, the first primitive field in the row.
       */
      public long getFrontera()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+3], true)).longValue();
      }
      public boolean existsFrontera() {
         try {
            getFrontera();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 4.
       */
      public long getIdAccSubnivel()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+4], true)).longValue();
      }
      public boolean existsIdAccSubnivel() {
         try {
            getIdAccSubnivel();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 5; this row-level id is separate from the root's getIdPermTrabajo at position 1,
       * and the shown code does not compare the two.
       */
      public long getIdPermTrabajo()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+5], true)).longValue();
      }
      public boolean existsIdPermTrabajo() {
         try {
            getIdPermTrabajo();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 6.
       */
      public long getIdSecuencialElementos()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+6], true)).longValue();
      }
      public boolean existsIdSecuencialElementos() {
         try {
            getIdSecuencialElementos();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 7, the last of the primitive ids in this run.
       */
      public long getIdVersionLaa()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+7], true)).longValue();
      }
      public boolean existsIdVersionLaa() {
         try {
            getIdVersionLaa();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 8, the only ind value held as a String; positions 9 to 11 are primitives.
       */
      public String getIndAccionTarjeta()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+8], false);
      }
      public boolean existsIndAccionTarjeta() {
         try {
            return getIndAccionTarjeta()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 9.
       */
      public long getIndAutorizado()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+9], true)).longValue();
      }
      public boolean existsIndAutorizado() {
         try {
            getIndAutorizado();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 10.
       */
      public long getIndPosArriba()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+10], true)).longValue();
      }
      public boolean existsIndPosArriba() {
         try {
            getIndPosArriba();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 11.
       */
      public long getIndSecConsig()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+11], true)).longValue();
      }
      public boolean existsIndSecConsig() {
         try {
            getIndSecConsig();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Positions 12 to 14, item_f, kks and location, are nullable Strings; this one reads 12.
       */
      public String getItemF()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+12], false);
      }
      public boolean existsItemF() {
         try {
            return getItemF()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getKks()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+13], false);
      }
      public boolean existsKks() {
         try {
            return getKks()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getLocation()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+14], false);
      }
      public boolean existsLocation() {
         try {
            return getLocation()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Positions 15 and 16 pair the consig and descons maneuver values, both primitives.
       */
      public long getManiobraRealizConsig()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+15], true)).longValue();
      }
      public boolean existsManiobraRealizConsig() {
         try {
            getManiobraRealizConsig();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public long getManiobraRealizDescons()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+16], true)).longValue();
      }
      public boolean existsManiobraRealizDescons() {
         try {
            getManiobraRealizDescons();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 17.
       */
      public String getNomFuncional()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+17], false);
      }
      public boolean existsNomFuncional() {
         try {
            return getNomFuncional()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 18, read as a primitive.
       */
      public long getNumTarjeta()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+18], true)).longValue();
      }
      public boolean existsNumTarjeta() {
         try {
            getNumTarjeta();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 19; Pruebas has its own observaciones at a different position, 16.
       */
      public String getObservaciones()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+19], false);
      }
      public boolean existsObservaciones() {
         try {
            return getObservaciones()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Positions 20 and 21, orden_ejec and orden_lev, are read as primitives.
       */
      public long getOrdenEjec()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+20], true)).longValue();
      }
      public boolean existsOrdenEjec() {
         try {
            getOrdenEjec();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public long getOrdenLev()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+21], true)).longValue();
      }
      public boolean existsOrdenLev() {
         try {
            getOrdenLev();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Positions 22 and 23, otros_se and otros_sl, are nullable Strings.
       */
      public String getOtrosSe()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+22], false);
      }
      public boolean existsOtrosSe() {
         try {
            return getOtrosSe()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getOtrosSl()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+23], false);
      }
      public boolean existsOtrosSl() {
         try {
            return getOtrosSl()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 24, the last field before the sec_ejec group starts at 25.
       */
      public long getRelTar()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+24], true)).longValue();
      }
      public boolean existsRelTar() {
         try {
            getRelTar();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 25 opens the sec_ejec group; its sec_lev counterpart is at 38.
       */
      public String getSecEjecAgenteDesc()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+25], false);
      }
      public boolean existsSecEjecAgenteDesc() {
         try {
            return getSecEjecAgenteDesc()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Same conversion and session dependency as getFechHorConsig.
       */
      public Date getSecEjecFechaHecho()
      throws InvalidRequest {
         return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField+26], false), __CenOpeInsertAccAislam__.SESSION.get().getUser().getId());
      }
      /**
       * Same conversion-based probe as existsFechHorConsig, for position 26.
       */
      public boolean existsSecEjecFechaHecho() {
         try {
            return getSecEjecFechaHecho()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 27, read as a primitive; sec_lev_hecho at 40 is its counterpart.
       */
      public long getSecEjecHecho()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+27], true)).longValue();
      }
      public boolean existsSecEjecHecho() {
         try {
            getSecEjecHecho();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Positions 28 to 33 hold the six sec_ejec_int values, ab, bl, ce, ex, pt and tag, all
       * nullable Strings.
       */
      public String getSecEjecIntAb()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+28], false);
      }
      public boolean existsSecEjecIntAb() {
         try {
            return getSecEjecIntAb()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getSecEjecIntBl()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+29], false);
      }
      public boolean existsSecEjecIntBl() {
         try {
            return getSecEjecIntBl()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getSecEjecIntCe()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+30], false);
      }
      public boolean existsSecEjecIntCe() {
         try {
            return getSecEjecIntCe()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getSecEjecIntEx()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+31], false);
      }
      public boolean existsSecEjecIntEx() {
         try {
            return getSecEjecIntEx()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getSecEjecIntPt()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+32], false);
      }
      public boolean existsSecEjecIntPt() {
         try {
            return getSecEjecIntPt()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getSecEjecIntTag()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+33], false);
      }
      public boolean existsSecEjecIntTag() {
         try {
            return getSecEjecIntTag()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Positions 34 to 37 hold the four sec_ejec_valv values, ab, bl, ce and tag.
       */
      public String getSecEjecValvAb()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+34], false);
      }
      public boolean existsSecEjecValvAb() {
         try {
            return getSecEjecValvAb()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getSecEjecValvBl()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+35], false);
      }
      public boolean existsSecEjecValvBl() {
         try {
            return getSecEjecValvBl()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getSecEjecValvCe()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+36], false);
      }
      public boolean existsSecEjecValvCe() {
         try {
            return getSecEjecValvCe()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getSecEjecValvTag()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+37], false);
      }
      public boolean existsSecEjecValvTag() {
         try {
            return getSecEjecValvTag()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 38 opens the sec_lev group, 13 after sec_ejec_agente_desc at 25.
       */
      public String getSecLevAgenteDesc()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+38], false);
      }
      public boolean existsSecLevAgenteDesc() {
         try {
            return getSecLevAgenteDesc()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Same conversion and session dependency as getFechHorConsig.
       */
      public Date getSecLevFechaHecho()
      throws InvalidRequest {
         return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField+39], false), __CenOpeInsertAccAislam__.SESSION.get().getUser().getId());
      }
      /**
       * Same conversion-based probe as existsFechHorConsig, for position 39.
       */
      public boolean existsSecLevFechaHecho() {
         try {
            return getSecLevFechaHecho()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 40, read as a primitive.
       */
      public long getSecLevHecho()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+40], true)).longValue();
      }
      public boolean existsSecLevHecho() {
         try {
            getSecLevHecho();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Positions 41 to 46 mirror the sec_ejec_int entries at 28 to 33.
       */
      public String getSecLevIntAb()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+41], false);
      }
      public boolean existsSecLevIntAb() {
         try {
            return getSecLevIntAb()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getSecLevIntBl()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+42], false);
      }
      public boolean existsSecLevIntBl() {
         try {
            return getSecLevIntBl()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getSecLevIntCe()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+43], false);
      }
      public boolean existsSecLevIntCe() {
         try {
            return getSecLevIntCe()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getSecLevIntEx()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+44], false);
      }
      public boolean existsSecLevIntEx() {
         try {
            return getSecLevIntEx()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getSecLevIntPt()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+45], false);
      }
      public boolean existsSecLevIntPt() {
         try {
            return getSecLevIntPt()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getSecLevIntTag()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+46], false);
      }
      public boolean existsSecLevIntTag() {
         try {
            return getSecLevIntTag()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Positions 47 to 50 mirror the sec_ejec_valv entries at 34 to 37.
       */
      public String getSecLevValvAb()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+47], false);
      }
      public boolean existsSecLevValvAb() {
         try {
            return getSecLevValvAb()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getSecLevValvBl()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+48], false);
      }
      public boolean existsSecLevValvBl() {
         try {
            return getSecLevValvBl()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getSecLevValvCe()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+49], false);
      }
      public boolean existsSecLevValvCe() {
         try {
            return getSecLevValvCe()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getSecLevValvTag()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+50], false);
      }
      public boolean existsSecLevValvTag() {
         try {
            return getSecLevValvTag()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 51, the last of the fifty-two fields; a field appended after it would take
       * position 52.
       */
      public String getUsuario()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+51], false);
      }
      public boolean existsUsuario() {
         try {
            return getUsuario()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
   }
   /**
    * Repeating row schema registered as pruebas, repeatable and not mandatory, with thirty-five
    * fields read by position from nInitialField through appendFields and fields, as in AccAislam.
    * A desc group and a prueba group mirror each other 19 positions apart, for example
    * desc_agente_desc 1 and prueba_agente_desc 20. The DateTime fields at 2 and 21 go through the
    * same session-based server-time conversion.
    */
   static class Pruebas extends ExchangeStructure3 {
      /**
       * Start index from appendFields; getters add 0 for activa_prueba up to 34 for usuario.
       */
      private int nInitialField;
      protected Pruebas(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         // Positions: 0 activa_prueba, 1 to 12 the desc group, 13 to 15 the three ids, 16
         // observaciones, 17 opt_lock, 18 and 19 the two otros values, 20 to 31 the prueba group,
         // 32 and 33 the sec values, and 34 usuario.
         ExchangeVariable fields[] = {
            new ExchangeVariable_String("activa_prueba", "")
            , new ExchangeVariable_String("desc_agente_desc", "")
            , new ExchangeVariable_DateTime("desc_fecha_hecho", "")
            , new ExchangeVariable_Long("desc_hecho", "")
            , new ExchangeVariable_String("desc_int_ab_off", "")
            , new ExchangeVariable_String("desc_int_bl", "")
            , new ExchangeVariable_String("desc_int_cr_on", "")
            , new ExchangeVariable_String("desc_int_ex", "")
            , new ExchangeVariable_String("desc_int_in", "")
            , new ExchangeVariable_String("desc_int_pat", "")
            , new ExchangeVariable_String("desc_val_ab", "")
            , new ExchangeVariable_String("desc_val_bl", "")
            , new ExchangeVariable_String("desc_val_cr", "")
            , new ExchangeVariable_Long("id_accion", "")
            , new ExchangeVariable_Long("id_perm_trabajo", "")
            , new ExchangeVariable_Long("id_ptcc_prueba", "")
            , new ExchangeVariable_String("observaciones", "")
            , new ExchangeVariable_Long("opt_lock", "")
            , new ExchangeVariable_String("otros_descargo", "")
            , new ExchangeVariable_String("otros_prueba", "")
            , new ExchangeVariable_String("prueba_agente_desc", "")
            , new ExchangeVariable_DateTime("prueba_fecha_hecho", "")
            , new ExchangeVariable_Long("prueba_hecho", "")
            , new ExchangeVariable_String("prueba_int_ab_off", "")
            , new ExchangeVariable_String("prueba_int_bl", "")
            , new ExchangeVariable_String("prueba_int_cr_on", "")
            , new ExchangeVariable_String("prueba_int_ex", "")
            , new ExchangeVariable_String("prueba_int_in", "")
            , new ExchangeVariable_String("prueba_int_pat", "")
            , new ExchangeVariable_String("prueba_val_ab", "")
            , new ExchangeVariable_String("prueba_val_bl", "")
            , new ExchangeVariable_String("prueba_val_cr", "")
            , new ExchangeVariable_Long("sec_descargo", "")
            , new ExchangeVariable_Long("sec_prueba", "")
            , new ExchangeVariable_String("usuario", "")
         };
         nInitialField = appendFields(fields);
      }
      /**
       * Repeatable, so the root reads it with getPruebasCount and an index.
       */
      public Pruebas() {
         this("pruebas", true, false);
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      /**
       * Position 0, a nullable String.
       */
      public String getActivaPrueba()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+0], false);
      }
      public boolean existsActivaPrueba() {
         try {
            return getActivaPrueba()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getDescAgenteDesc()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+1], false);
      }
      public boolean existsDescAgenteDesc() {
         try {
            return getDescAgenteDesc()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Converts using the per-thread SESSION user id. The user id is evaluated even when the
       * date is absent.
       */
      public Date getDescFechaHecho()
      throws InvalidRequest {
         return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField+2], false), __CenOpeInsertAccAislam__.SESSION.get().getUser().getId());
      }
      /**
       * Probes by converting, so the session lookup runs here as well; only InvalidRequest is
       * caught.
       */
      public boolean existsDescFechaHecho() {
         try {
            return getDescFechaHecho()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 3, read as a primitive; prueba_hecho at 22 is its counterpart.
       */
      public long getDescHecho()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+3], true)).longValue();
      }
      public boolean existsDescHecho() {
         try {
            getDescHecho();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Positions 4 to 9 hold the six desc_int values, ab_off, bl, cr_on, ex, in and pat.
       */
      public String getDescIntAbOff()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+4], false);
      }
      public boolean existsDescIntAbOff() {
         try {
            return getDescIntAbOff()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getDescIntBl()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+5], false);
      }
      public boolean existsDescIntBl() {
         try {
            return getDescIntBl()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getDescIntCrOn()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+6], false);
      }
      public boolean existsDescIntCrOn() {
         try {
            return getDescIntCrOn()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getDescIntEx()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+7], false);
      }
      public boolean existsDescIntEx() {
         try {
            return getDescIntEx()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getDescIntIn()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+8], false);
      }
      public boolean existsDescIntIn() {
         try {
            return getDescIntIn()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getDescIntPat()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+9], false);
      }
      public boolean existsDescIntPat() {
         try {
            return getDescIntPat()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Positions 10 to 12 hold the three desc_val values, ab, bl and cr.
       */
      public String getDescValAb()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+10], false);
      }
      public boolean existsDescValAb() {
         try {
            return getDescValAb()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getDescValBl()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+11], false);
      }
      public boolean existsDescValBl() {
         try {
            return getDescValBl()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getDescValCr()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+12], false);
      }
      public boolean existsDescValCr() {
         try {
            return getDescValCr()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Positions 13 to 15, id_accion, id_perm_trabajo and id_ptcc_prueba, are read as primitives.
       */
      public long getIdAccion()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+13], true)).longValue();
      }
      public boolean existsIdAccion() {
         try {
            getIdAccion();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public long getIdPermTrabajo()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+14], true)).longValue();
      }
      public boolean existsIdPermTrabajo() {
         try {
            getIdPermTrabajo();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public long getIdPtccPrueba()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+15], true)).longValue();
      }
      public boolean existsIdPtccPrueba() {
         try {
            getIdPtccPrueba();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 16.
       */
      public String getObservaciones()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+16], false);
      }
      public boolean existsObservaciones() {
         try {
            return getObservaciones()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 17; this row-level value is separate from the root's opt_lock_pt at its position
       * 14.
       */
      public long getOptLock()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+17], true)).longValue();
      }
      public boolean existsOptLock() {
         try {
            getOptLock();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Positions 18 and 19 hold otros_descargo and otros_prueba.
       */
      public String getOtrosDescargo()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+18], false);
      }
      public boolean existsOtrosDescargo() {
         try {
            return getOtrosDescargo()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getOtrosPrueba()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+19], false);
      }
      public boolean existsOtrosPrueba() {
         try {
            return getOtrosPrueba()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 20 opens the prueba group, 19 after desc_agente_desc at 1.
       */
      public String getPruebaAgenteDesc()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+20], false);
      }
      public boolean existsPruebaAgenteDesc() {
         try {
            return getPruebaAgenteDesc()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Same conversion and session dependency as getDescFechaHecho.
       */
      public Date getPruebaFechaHecho()
      throws InvalidRequest {
         return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField+21], false), __CenOpeInsertAccAislam__.SESSION.get().getUser().getId());
      }
      /**
       * Same conversion-based probe as existsDescFechaHecho, for position 21.
       */
      public boolean existsPruebaFechaHecho() {
         try {
            return getPruebaFechaHecho()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 22, read as a primitive.
       */
      public long getPruebaHecho()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+22], true)).longValue();
      }
      public boolean existsPruebaHecho() {
         try {
            getPruebaHecho();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Positions 23 to 28 mirror the desc_int entries at 4 to 9.
       */
      public String getPruebaIntAbOff()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+23], false);
      }
      public boolean existsPruebaIntAbOff() {
         try {
            return getPruebaIntAbOff()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getPruebaIntBl()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+24], false);
      }
      public boolean existsPruebaIntBl() {
         try {
            return getPruebaIntBl()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getPruebaIntCrOn()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+25], false);
      }
      public boolean existsPruebaIntCrOn() {
         try {
            return getPruebaIntCrOn()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getPruebaIntEx()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+26], false);
      }
      public boolean existsPruebaIntEx() {
         try {
            return getPruebaIntEx()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getPruebaIntIn()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+27], false);
      }
      public boolean existsPruebaIntIn() {
         try {
            return getPruebaIntIn()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getPruebaIntPat()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+28], false);
      }
      public boolean existsPruebaIntPat() {
         try {
            return getPruebaIntPat()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Positions 29 to 31 mirror the desc_val entries at 10 to 12.
       */
      public String getPruebaValAb()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+29], false);
      }
      public boolean existsPruebaValAb() {
         try {
            return getPruebaValAb()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getPruebaValBl()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+30], false);
      }
      public boolean existsPruebaValBl() {
         try {
            return getPruebaValBl()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public String getPruebaValCr()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+31], false);
      }
      public boolean existsPruebaValCr() {
         try {
            return getPruebaValCr()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Positions 32 and 33, sec_descargo and sec_prueba, are read as primitives.
       */
      public long getSecDescargo()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+32], true)).longValue();
      }
      public boolean existsSecDescargo() {
         try {
            getSecDescargo();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      public long getSecPrueba()
      throws InvalidRequest {
         return ((Long) readFieldValue(fields[nInitialField+33], true)).longValue();
      }
      public boolean existsSecPrueba() {
         try {
            getSecPrueba();
            return true;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Position 34, the last of the thirty-five fields.
       */
      public String getUsuario()
      throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField+34], false);
      }
      public boolean existsUsuario() {
         try {
            return getUsuario()!=null;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
   }
   /**
    * Single, non-repeatable wrapper registered as Genericos. It defines no scalar values of its
    * own, so it serves only as the container for the repeating PtGenerico list, read through a
    * count and an index.
    */
   static class Genericos extends ExchangeStructure3 {
      /**
       * Start index of its one child; only offset 0 is used.
       */
      private int nInitialComplexDefinition;
      protected Genericos(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         ExchangeStructure complexDefinitions[] = {
            new PtGenerico()
         };
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      public Genericos() {
         this("Genericos", false, false);
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      /**
       * Number of PtGenerico entries inside the single Genericos instance.
       */
      public int getPtGenericoCount()
      throws InvalidRequest {
         return readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstanceCount();
      }
      public PtGenerico getPtGenerico(int index)
      throws InvalidRequest {
         return (PtGenerico) readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(index);
      }
      /**
       * False on a zero count or on InvalidRequest.
       */
      public boolean existsPtGenerico() {
         try {
            return getPtGenericoCount()>0;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Repeating entry registered as PtGenerico, holding four ids all read as nullable Long:
       * IdPtGen 0, IdBuzonGen 1, IdLlaveGen 2, IdBuzonPt 3. Unlike the root and row classes it is
       * declared public.
       */
      public static class PtGenerico extends ExchangeStructure3 {
         /**
          * Start index returned by appendSimpleDefinitions; getters add 0 to 3.
          */
         private int nInitialSimpleDefinition;
         protected PtGenerico(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable simpleDefinitions[] = {
               new ExchangeVariable_Long("IdPtGen", "Id del permiso de trabajo generico")
               , new ExchangeVariable_Long("IdBuzonGen", "Id del buzon del permiso de trabajo generico")
               , new ExchangeVariable_Long("IdLlaveGen", "Id de la llave del permiso de trabajo generico")
               , new ExchangeVariable_Long("IdBuzonPt", "Id del buzon original del permiso de trabajo generico")
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
         }
         public PtGenerico() {
            this("PtGenerico", true, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
         }
         /**
          * Position 0; a boxed read, so null marks absence and existsIdPtGen tests for it.
          */
         public Long getIdPtGen()
         throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
         }
         public boolean existsIdPtGen() {
            try {
               return getIdPtGen()!=null;
            }
            catch(InvalidRequest e) {
               return false;
            }
         }
         public Long getIdBuzonGen()
         throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
         }
         public boolean existsIdBuzonGen() {
            try {
               return getIdBuzonGen()!=null;
            }
            catch(InvalidRequest e) {
               return false;
            }
         }
         public Long getIdLlaveGen()
         throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
         }
         public boolean existsIdLlaveGen() {
            try {
               return getIdLlaveGen()!=null;
            }
            catch(InvalidRequest e) {
               return false;
            }
         }
         /**
          * Position 3, the last of the four.
          */
         public Long getIdBuzonPt()
         throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
         }
         public boolean existsIdBuzonPt() {
            try {
               return getIdBuzonPt()!=null;
            }
            catch(InvalidRequest e) {
               return false;
            }
         }
      }
   }
   /**
    * Single, non-repeatable wrapper registered as ListaFichaConsig, whose only content is the
    * repeating fichaConsig list.
    */
   static class ListaFichaConsig extends ExchangeStructure3 {
      private int nInitialComplexDefinition;
      protected ListaFichaConsig(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         ExchangeStructure complexDefinitions[] = {
            new FichaConsig()
         };
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      public ListaFichaConsig() {
         this("ListaFichaConsig", false, false);
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      /**
       * Number of FichaConsig entries inside the single ListaFichaConsig instance.
       */
      public int getFichaConsigCount()
      throws InvalidRequest {
         return readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstanceCount();
      }
      public FichaConsig getFichaConsig(int index)
      throws InvalidRequest {
         return (FichaConsig) readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(index);
      }
      public boolean existsFichaConsig() {
         try {
            return getFichaConsigCount()>0;
         }
         catch(InvalidRequest e) {
            return false;
         }
      }
      /**
       * Repeating entry registered as fichaConsig with one variable, id_descargo, at position 0.
       */
      public static class FichaConsig extends ExchangeStructure3 {
         private int nInitialSimpleDefinition;
         protected FichaConsig(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable simpleDefinitions[] = {
               new ExchangeVariable_Long("id_descargo", "")
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
         }
         public FichaConsig() {
            this("fichaConsig", true, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
         }
         /**
          * Read as a primitive with the flag set to true; existsIdDescargo counts any read that
          * does not throw InvalidRequest as present.
          */
         public long getIdDescargo()
         throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();
         }
         public boolean existsIdDescargo() {
            try {
               getIdDescargo();
               return true;
            }
            catch(InvalidRequest e) {
               return false;
            }
         }
      }
   }
}
