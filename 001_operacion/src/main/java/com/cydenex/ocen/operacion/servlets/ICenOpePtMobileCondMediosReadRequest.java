/*
 * Defines the CenOpePtMobileCondMediosRead request with five long parameters: id_cond_medios,
 * id_ot, id_perm_trabajo, id_nodo_asociado and descargar. The constructor registers them in that
 * order and stores the starting index. Each getter reads its field at that index plus its place in
 * the list and unboxes the Long. Each existsX calls its getter and reports true unless
 * InvalidRequest is thrown.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpePtMobileCondMediosReadRequest extends isf.servlets.Request, isf.servlets.IValidable {
  public long getIdCondMedios() throws isf.servlets.InvalidRequest;
  public boolean existsIdCondMedios();
  public long getIdOt() throws isf.servlets.InvalidRequest;
  public boolean existsIdOt();
  public long getIdPermTrabajo() throws isf.servlets.InvalidRequest;
  public boolean existsIdPermTrabajo();
  public long getIdNodoAsociado() throws isf.servlets.InvalidRequest;
  public boolean existsIdNodoAsociado();
  public long getDescargar() throws isf.servlets.InvalidRequest;
  public boolean existsDescargar();
  class __CenOpePtMobileCondMediosRead__ extends isf.servlets.ExchangeStructure3 {
    private int nInitialSimpleDefinition;
    /**
     * SESSION is per instance, so every instance of this class keeps its own value, and
     * writeSession replaces it for that instance only.
     */
    isf.servlets.Session SESSION = new isf.servlets.Session() {
      protected isf.servlets.Session initialValue() {
        return new isf.servlets.Session();
      }
    };
    protected __CenOpePtMobileCondMediosRead__(final String strName, final boolean bRepeatable, final boolean bMandatory) {
      super(strName,bRepeatable,bMandatory);
      {
        // The four id definitions take an extra true argument and descargar does not. Their
        // descriptions give 0 a meaning for the first three ids, so presence has to be tested with
        // existsX, not by comparing the value with 0.
        final isf.servlets.ExchangeVariable[] simpleDefinitions = {
                    new isf.servlets.ExchangeVariable_Long("id_cond_medios","0 si se trata de un alta",true),
                    new isf.servlets.ExchangeVariable_Long("id_ot","0 si no viene de OT",true),
                    new isf.servlets.ExchangeVariable_Long("id_perm_trabajo","0 si no viene de PT",true),
                    new isf.servlets.ExchangeVariable_Long("id_nodo_asociado","Nodo asociado",true),
                    new isf.servlets.ExchangeVariable_Long("descargar","1 para bloquear la condicion y medios en la tablet")
                };
        // Offsets run from id_cond_medios at +0 to descargar at +4; reordering the array changes
        // what each getter reads.
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
    }
    public __CenOpePtMobileCondMediosRead__() {
      // Registered as not repeatable and not mandatory, and then given an arranger bound to this
      // instance.
      this("CenOpePtMobileCondMediosRead",false,false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    void writeSession(isf.servlets.Session session) {
      SESSION = session;
    }
    isf.servlets.Session readSession() {
      return SESSION;
    }
    public long getIdCondMedios() throws isf.servlets.InvalidRequest{
      // true is passed as the second argument for all five long fields here, as it is for the long
      // fields of the listing request.
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],true)).longValue();
    }
    public boolean existsIdCondMedios() {
      try {
        getIdCondMedios();
        return true;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
    public long getIdOt() throws isf.servlets.InvalidRequest{
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],true)).longValue();
    }
    public boolean existsIdOt() {
      try {
        getIdOt();
        return true;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
    public long getIdPermTrabajo() throws isf.servlets.InvalidRequest{
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],true)).longValue();
    }
    public boolean existsIdPermTrabajo() {
      try {
        getIdPermTrabajo();
        return true;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
    public long getIdNodoAsociado() throws isf.servlets.InvalidRequest{
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3],true)).longValue();
    }
    public boolean existsIdNodoAsociado() {
      try {
        getIdNodoAsociado();
        return true;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
    public long getDescargar() throws isf.servlets.InvalidRequest{
      // descargar, at +4, is read in the same way as the ids. Its description marks 1 as the value
      // that locks the condition and means on the tablet.
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4],true)).longValue();
    }
    public boolean existsDescargar() {
      try {
        // A value of 0 still makes this return true; only an InvalidRequest makes it false.
        getDescargar();
        return true;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
  }
}
