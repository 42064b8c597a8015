/*
 * Defines the CenOpePtListadoMobile request: sixteen scalar parameters (string and long p_ fields,
 * long filtro_ fields, num_ot and dependientes) and three nested lists of estados, OT estados and
 * PT types. The constructor registers the scalars and then the three list structures, and keeps
 * the start index of each group. Every getter reads its definition at that start index plus a
 * fixed offset, which equals the definition's place in its array. Each getX has an existsX partner
 * that turns an InvalidRequest into false, so a handler can test an optional parameter before
 * reading it. Each list class exposes a count and a positional getter over its single repeated
 * value.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpePtListadoMobileRequest extends isf.servlets.Request, isf.servlets.IValidable {
  public ListEstados getListEstados() throws isf.servlets.InvalidRequest;
  public boolean existsListEstados();
  public ListEstadosOt getListEstadosOt() throws isf.servlets.InvalidRequest;
  public boolean existsListEstadosOt();
  public ListTiposPt getListTiposPt() throws isf.servlets.InvalidRequest;
  public boolean existsListTiposPt();
  public String getPAlcance() throws isf.servlets.InvalidRequest;
  public boolean existsPAlcance();
  public String getPKks() throws isf.servlets.InvalidRequest;
  public boolean existsPKks();
  public String getPNodo() throws isf.servlets.InvalidRequest;
  public boolean existsPNodo();
  public long getPUsuario() throws isf.servlets.InvalidRequest;
  public boolean existsPUsuario();
  public String getPCodPt() throws isf.servlets.InvalidRequest;
  public boolean existsPCodPt();
  public String getPServicio() throws isf.servlets.InvalidRequest;
  public boolean existsPServicio();
  public long getFiltroKks() throws isf.servlets.InvalidRequest;
  public boolean existsFiltroKks();
  public long getFiltroUsuario() throws isf.servlets.InvalidRequest;
  public boolean existsFiltroUsuario();
  public long getFiltroAlcance() throws isf.servlets.InvalidRequest;
  public boolean existsFiltroAlcance();
  public long getFiltroEstado() throws isf.servlets.InvalidRequest;
  public boolean existsFiltroEstado();
  public long getFiltroCodPermiso() throws isf.servlets.InvalidRequest;
  public boolean existsFiltroCodPermiso();
  public long getFiltroServicio() throws isf.servlets.InvalidRequest;
  public boolean existsFiltroServicio();
  public long getNumOt() throws isf.servlets.InvalidRequest;
  public boolean existsNumOt();
  public long getFiltroNumOt() throws isf.servlets.InvalidRequest;
  public boolean existsFiltroNumOt();
  public long getFiltroEstadoOt() throws isf.servlets.InvalidRequest;
  public boolean existsFiltroEstadoOt();
  public long getDependientes() throws isf.servlets.InvalidRequest;
  public boolean existsDependientes();
  class __CenOpePtListadoMobile__ extends isf.servlets.ExchangeStructure3 {
    private int nInitialSimpleDefinition;
    private int nInitialComplexDefinition;
    /**
     * SESSION is per instance, so every instance of this class keeps its own value, and
     * writeSession replaces it for that instance only.
     */
    isf.servlets.Session SESSION = new isf.servlets.Session() {
      protected isf.servlets.Session initialValue() {
        return new isf.servlets.Session();
      }
    };
    protected __CenOpePtListadoMobile__(final String strName, final boolean bRepeatable, final boolean bMandatory) {
      super(strName,bRepeatable,bMandatory);
      {
        // Position in this array is the offset each getter uses: p_alcance is +0, p_usuario +3 and
        // dependientes +15. Inserting a definition in the middle would make every later getter
        // read the wrong field.
        final isf.servlets.ExchangeVariable[] simpleDefinitions = {
                    new isf.servlets.ExchangeVariable_String("p_alcance",""),
                    new isf.servlets.ExchangeVariable_String("p_kks",""),
                    new isf.servlets.ExchangeVariable_String("p_nodo",""),
                    new isf.servlets.ExchangeVariable_Long("p_usuario",""),
                    new isf.servlets.ExchangeVariable_String("p_cod_pt",""),
                    new isf.servlets.ExchangeVariable_String("p_servicio",""),
                    new isf.servlets.ExchangeVariable_Long("filtro_kks",""),
                    new isf.servlets.ExchangeVariable_Long("filtro_usuario",""),
                    new isf.servlets.ExchangeVariable_Long("filtro_alcance",""),
                    new isf.servlets.ExchangeVariable_Long("filtro_estado",""),
                    new isf.servlets.ExchangeVariable_Long("filtro_cod_permiso",""),
                    new isf.servlets.ExchangeVariable_Long("filtro_servicio",""),
                    new isf.servlets.ExchangeVariable_Long("num_ot",""),
                    new isf.servlets.ExchangeVariable_Long("filtro_num_ot",""),
                    new isf.servlets.ExchangeVariable_Long("filtro_estado_ot",""),
                    new isf.servlets.ExchangeVariable_Long("dependientes","1 para filtrar por dependientes")
                };
        // Keeps the index of the first scalar definition, to which every scalar getter adds its
        // offset.
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
      {
        // ListEstados, ListEstadosOt and ListTiposPt land at complex offsets +0, +1 and +2, in
        // this order.
        final isf.servlets.ExchangeStructure[] complexDefinitions = {
                    new ListEstados(),new ListEstadosOt(),new ListTiposPt()
                };
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
    }
    public __CenOpePtListadoMobile__() {
      this("CenOpePtListadoMobile",false,false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    void writeSession(isf.servlets.Session session) {
      SESSION = session;
    }
    isf.servlets.Session readSession() {
      return SESSION;
    }
    public ListEstados getListEstados() throws isf.servlets.InvalidRequest{
      // Only instance 0 is read, and the cast depends on complex offset +0 holding the ListEstados
      // definition.
      return (ListEstados)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }
    public boolean existsListEstados() {
      try {
        // The list counts as present when instance 0 is non-null. An InvalidRequest from the
        // getter gives false instead of propagating.
        return getListEstados() != null;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
    public ListEstadosOt getListEstadosOt() throws isf.servlets.InvalidRequest{
      return (ListEstadosOt)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
    }
    public boolean existsListEstadosOt() {
      try {
        return getListEstadosOt() != null;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
    public ListTiposPt getListTiposPt() throws isf.servlets.InvalidRequest{
      return (ListTiposPt)readFinalStructureForRead(nInitialComplexDefinition+2).readInstance(0);
    }
    public boolean existsListTiposPt() {
      try {
        return getListTiposPt() != null;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
    public String getPAlcance() throws isf.servlets.InvalidRequest{
      // Every string field here is read with false as the second argument and every long field
      // with true. A string getter can return null, which existsPAlcance treats as absent.
      return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
    }
    public boolean existsPAlcance() {
      try {
        return getPAlcance() != null;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
    public String getPKks() throws isf.servlets.InvalidRequest{
      return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
    }
    public boolean existsPKks() {
      try {
        return getPKks() != null;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
    public String getPNodo() throws isf.servlets.InvalidRequest{
      return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false);
    }
    public boolean existsPNodo() {
      try {
        return getPNodo() != null;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
    public long getPUsuario() throws isf.servlets.InvalidRequest{
      // The value arrives as a Long and is unboxed. Offset +3 is p_usuario, the only long among
      // the p_ fields.
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3],true)).longValue();
    }
    public boolean existsPUsuario() {
      try {
        // For long fields, presence means only that the getter returned without InvalidRequest.
        // The value is discarded, so a stored 0 still counts as present.
        getPUsuario();
        return true;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
    public String getPCodPt() throws isf.servlets.InvalidRequest{
      return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4],false);
    }
    public boolean existsPCodPt() {
      try {
        // Same null test as the other string fields: an empty string, if stored, is not null and
        // still counts as present.
        return getPCodPt() != null;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
    public String getPServicio() throws isf.servlets.InvalidRequest{
      return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5],false);
    }
    public boolean existsPServicio() {
      try {
        return getPServicio() != null;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
    public long getFiltroKks() throws isf.servlets.InvalidRequest{
      // Offsets +6 to +11 are the six filtro_ fields, in the order they are declared in the
      // constructor.
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6],true)).longValue();
    }
    public boolean existsFiltroKks() {
      try {
        getFiltroKks();
        return true;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
    public long getFiltroUsuario() throws isf.servlets.InvalidRequest{
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7],true)).longValue();
    }
    public boolean existsFiltroUsuario() {
      try {
        getFiltroUsuario();
        return true;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
    public long getFiltroAlcance() throws isf.servlets.InvalidRequest{
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+8],true)).longValue();
    }
    public boolean existsFiltroAlcance() {
      try {
        getFiltroAlcance();
        return true;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
    public long getFiltroEstado() throws isf.servlets.InvalidRequest{
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+9],true)).longValue();
    }
    public boolean existsFiltroEstado() {
      try {
        getFiltroEstado();
        return true;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
    public long getFiltroCodPermiso() throws isf.servlets.InvalidRequest{
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+10],true)).longValue();
    }
    public boolean existsFiltroCodPermiso() {
      try {
        getFiltroCodPermiso();
        return true;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
    public long getFiltroServicio() throws isf.servlets.InvalidRequest{
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+11],true)).longValue();
    }
    public boolean existsFiltroServicio() {
      try {
        getFiltroServicio();
        return true;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
    public long getNumOt() throws isf.servlets.InvalidRequest{
      // num_ot sits at +12, between the filtro_ block and filtro_num_ot at +13, so these two are
      // easy to swap by mistake.
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+12],true)).longValue();
    }
    public boolean existsNumOt() {
      try {
        getNumOt();
        return true;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
    public long getFiltroNumOt() throws isf.servlets.InvalidRequest{
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+13],true)).longValue();
    }
    public boolean existsFiltroNumOt() {
      try {
        getFiltroNumOt();
        return true;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
    public long getFiltroEstadoOt() throws isf.servlets.InvalidRequest{
      // filtro_estado_ot is at +14. Its list counterpart, estado_ot in ListEstadosOt, is a string,
      // whereas this field is a long.
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+14],true)).longValue();
    }
    public boolean existsFiltroEstadoOt() {
      try {
        getFiltroEstadoOt();
        return true;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
    public long getDependientes() throws isf.servlets.InvalidRequest{
      // dependientes is the last scalar, at +15, and is the only one here whose description text
      // is not empty.
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+15],true)).longValue();
    }
    public boolean existsDependientes() {
      try {
        // As with the other long fields, a caller has to read the value to learn whether filtering
        // by dependientes was asked for; presence alone says nothing about it.
        getDependientes();
        return true;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
  }
  /**
   * Holds p_estado as one repeated long definition. Read getPEstadoCount first, then call
   * getPEstado for each position from 0 to count minus one.
   */
  class ListEstados extends isf.servlets.ExchangeStructure3 {
    private int nInitialSimpleDefinition;
    protected ListEstados(final String strName, final boolean bRepeatable, final boolean bMandatory) {
      super(strName,bRepeatable,bMandatory);
      {
        final isf.servlets.ExchangeVariable[] simpleDefinitions = {
                    new isf.servlets.ExchangeVariable_Long("p_estado","")
                };
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
    }
    public ListEstados() {
      this("list_estados",false,false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    public int getPEstadoCount() throws isf.servlets.InvalidRequest {
      // simpleDefinitions here is the inherited field; the constructor's local array of the same
      // name is visible only inside its block.
      return simpleDefinitions[nInitialSimpleDefinition+0].getValueCount();
    }
    public long getPEstado(int position) throws isf.servlets.InvalidRequest{
      // The value at position is cast to Long and unboxed. The caller must keep position within 0
      // to count minus one, because nothing here checks it.
      return ((Long)simpleDefinitions[nInitialSimpleDefinition+0].getValueObj(position)).longValue();
    }
    public boolean existsPEstado() {
      try {
        // Present means at least one value: a count of 0 or an InvalidRequest both give false.
        return getPEstadoCount() > 0;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
  }
  /**
   * Same shape as ListEstados, but the repeated estado_ot values are strings.
   */
  class ListEstadosOt extends isf.servlets.ExchangeStructure3 {
    private int nInitialSimpleDefinition;
    protected ListEstadosOt(final String strName, final boolean bRepeatable, final boolean bMandatory) {
      super(strName,bRepeatable,bMandatory);
      {
        final isf.servlets.ExchangeVariable[] simpleDefinitions = {
                    new isf.servlets.ExchangeVariable_String("estado_ot","")
                };
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
    }
    public ListEstadosOt() {
      this("list_estados_ot",false,false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    public int getEstadoOtCount() throws isf.servlets.InvalidRequest {
      return simpleDefinitions[nInitialSimpleDefinition+0].getValueCount();
    }
    public String getEstadoOt(int position) throws isf.servlets.InvalidRequest{
      // Cast directly to String, so no unboxing step occurs, unlike getPEstado.
      return (String)simpleDefinitions[nInitialSimpleDefinition+0].getValueObj(position);
    }
    public boolean existsEstadoOt() {
      try {
        return getEstadoOtCount() > 0;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
  }
  /**
   * Same shape again, for the repeated string tipo_pt values under the name list_tipos_pt.
   */
  class ListTiposPt extends isf.servlets.ExchangeStructure3 {
    private int nInitialSimpleDefinition;
    protected ListTiposPt(final String strName, final boolean bRepeatable, final boolean bMandatory) {
      super(strName,bRepeatable,bMandatory);
      {
        final isf.servlets.ExchangeVariable[] simpleDefinitions = {
                    new isf.servlets.ExchangeVariable_String("tipo_pt","")
                };
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
    }
    public ListTiposPt() {
      this("list_tipos_pt",false,false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    public int getTipoPtCount() throws isf.servlets.InvalidRequest {
      return simpleDefinitions[nInitialSimpleDefinition+0].getValueCount();
    }
    public String getTipoPt(int position) throws isf.servlets.InvalidRequest{
      return (String)simpleDefinitions[nInitialSimpleDefinition+0].getValueObj(position);
    }
    public boolean existsTipoPt() {
      try {
        // Mirrors existsPEstado: false when there are no tipo_pt values or when the count cannot
        // be read.
        return getTipoPtCount() > 0;
      }catch(isf.servlets.InvalidRequest ex){
        return false;
      }
    }
  }
}
