/*
 * Declares the result contract for a preview report and the nested exchange-structure classes that
 * hold its data as a tree. The root class's constructor registers 27 simple variables (24 strings,
 * then 3 booleans) and three child structures, and keeps the base index each append call returns.
 * Every setter then writes into the inherited definition arrays at that base plus a fixed offset,
 * and calls the matching update on the same entry. HistComentarios is a repeatable child that is
 * added or removed by index. Documentos and Maniobras are single children, and each wraps a
 * repeatable list of Documento or Maniobra entries that have their own string setters.
 */
package com.cydenex.ocen.operacion.servlets;

/**
 * Every mutator in this contract can throw InvalidResult, so callers filling a result must handle
 * that checked exception on each set, add or remove call.
 */
public interface ICenOpeDerePreviewReportResult extends isf.servlets.Result, isf.servlets.IValidable {
	/**
	 * The list-style pair for the repeatable history child: add appends one entry, and remove
	 * takes a position in that list rather than an entry.
	 */
	public void addHistComentarios(HistComentarios myHistComentarios) throws isf.servlets.InvalidResult;
	public void removeHistComentarios(int index) throws isf.servlets.InvalidResult;
	/**
	 * Documentos and Maniobras are single-valued, so they are exposed as setters, unlike the
	 * add/remove pair for the history entries.
	 */
	public void setDocumentos(Documentos myDocumentos) throws isf.servlets.InvalidResult;
	public void setManiobras(Maniobras myManiobras) throws isf.servlets.InvalidResult;
	public void setUrlLogo(String myUrlLogo) throws isf.servlets.InvalidResult;
	public void setFecHorSolicitud(String myFecHorSolicitud) throws isf.servlets.InvalidResult;
	public void setDesElemento(String myDesElemento) throws isf.servlets.InvalidResult;
	public void setDesCentral(String myDesCentral) throws isf.servlets.InvalidResult;
	public void setPosicion(String myPosicion) throws isf.servlets.InvalidResult;
	public void setTension(String myTension) throws isf.servlets.InvalidResult;
	public void setCodUnidad(String myCodUnidad) throws isf.servlets.InvalidResult;
	public void setCodDereDescargasUsu(String myCodDereDescargasUsu) throws isf.servlets.InvalidResult;
	public void setSolicitante(String mySolicitante) throws isf.servlets.InvalidResult;
	public void setGeneracionAfectada(String myGeneracionAfectada) throws isf.servlets.InvalidResult;
	public void setDesTrabajo(String myDesTrabajo) throws isf.servlets.InvalidResult;
	public void setFecHorIni(String myFecHorIni) throws isf.servlets.InvalidResult;
	public void setFecHorFin(String myFecHorFin) throws isf.servlets.InvalidResult;
	public void setDesRepos(String myDesRepos) throws isf.servlets.InvalidResult;
	public void setFecHorIniRepos(String myFecHorIniRepos) throws isf.servlets.InvalidResult;
	public void setFecHorFinRepos(String myFecHorFinRepos) throws isf.servlets.InvalidResult;
	public void setNumHor(String myNumHor) throws isf.servlets.InvalidResult;
	public void setNumMin(String myNumMin) throws isf.servlets.InvalidResult;
	public void setAgente(String myAgente) throws isf.servlets.InvalidResult;
	public void setComentarioSolicitado(String myComentarioSolicitado) throws isf.servlets.InvalidResult;
	public void setComentarioAutorizado(String myComentarioAutorizado) throws isf.servlets.InvalidResult;
	public void setDesEstado(String myDesEstado) throws isf.servlets.InvalidResult;
	public void setFecHorEstado(String myFecHorEstado) throws isf.servlets.InvalidResult;
	public void setComentario(String myComentario) throws isf.servlets.InvalidResult;
	/**
	 * The three show flags are the only Boolean values in the contract; all other scalar fields
	 * are passed as strings, including the date-time and hour/minute values.
	 */
	public void setShowHistComentarios(Boolean myShowHistComentarios) throws isf.servlets.InvalidResult;
	public void setShowDocumentos(Boolean myShowDocumentos) throws isf.servlets.InvalidResult;
	public void setShowManiobras(Boolean myShowManiobras) throws isf.servlets.InvalidResult;
	/**
	 * Member classes of an interface are implicitly public and static, so this class and the three
	 * sibling structures below need no enclosing instance.
	 */
	static class __CenOpeDerePreviewReport__ extends isf.servlets.ExchangeStructure3 {
		/**
		 * The base index returned by appendSimpleDefinitions; every simple setter adds its own
		 * fixed offset to it, so the setters' offsets must stay in the same order as the
		 * constructor's array.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * The base index returned by appendComplexDefinitions. Offsets 0, 1 and 2 reach
		 * HistComentarios, Documentos and Maniobras, in the order they are listed in the
		 * constructor.
		 */
		private int nInitialComplexDefinition;
		/**
		 * Each instance of this class keeps its own Session. The
		 * anonymous subclass only overrides initialValue to hand back a fresh plain Session.
		 */
		isf.servlets.Session SESSION = new isf.servlets.Session() {
		protected isf.servlets.Session initialValue() {
		    return new isf.servlets.Session();
		}
	};	
		/**
		 * Builds the field layout only. The public no-argument constructor adds the arranger
		 * afterwards, so a caller using this protected form directly gets no arranger.
		 */
		protected __CenOpeDerePreviewReport__(String name, boolean repeatable, boolean mandatory){
			super(name, repeatable, mandatory);
			// This local array shadows the inherited simpleDefinitions field inside the
			// constructor only. The setters below read the field, whose entries at base+0 through
			// base+26 are expected to be these 27 variables in this order.
			isf.servlets.ExchangeVariable[] simpleDefinitions = {
				 new isf.servlets.ExchangeVariable_String("urlLogo", "") ,
				 new isf.servlets.ExchangeVariable_String("fecHorSolicitud", "",true),
				 new isf.servlets.ExchangeVariable_String("desElemento", "",true),
				 new isf.servlets.ExchangeVariable_String("desCentral", "",true),
				 new isf.servlets.ExchangeVariable_String("posicion", "",true),
				 new isf.servlets.ExchangeVariable_String("tension", "",true),
				 new isf.servlets.ExchangeVariable_String("codUnidad", "",true),
				 new isf.servlets.ExchangeVariable_String("codDereDescargasUsu", "",true),
				 new isf.servlets.ExchangeVariable_String("solicitante", "",true),
				 new isf.servlets.ExchangeVariable_String("generacionAfectada", "",true),
				 new isf.servlets.ExchangeVariable_String("desTrabajo", "",true),
				 new isf.servlets.ExchangeVariable_String("fecHorIni", "",true),
				 new isf.servlets.ExchangeVariable_String("fecHorFin", "",true),
				 new isf.servlets.ExchangeVariable_String("desRepos", "",true),
				 new isf.servlets.ExchangeVariable_String("fecHorIniRepos", "",true),
				 new isf.servlets.ExchangeVariable_String("fecHorFinRepos", "",true),
				 new isf.servlets.ExchangeVariable_String("numHor", "",true),
				 new isf.servlets.ExchangeVariable_String("numMin", "",true),
				 new isf.servlets.ExchangeVariable_String("agente", "",true),
				 new isf.servlets.ExchangeVariable_String("comentarioSolicitado", "",true),
				 new isf.servlets.ExchangeVariable_String("comentarioAutorizado", "",true),
				 new isf.servlets.ExchangeVariable_String("desEstado", "",true),
				 new isf.servlets.ExchangeVariable_String("fecHorEstado", "",true),
				 new isf.servlets.ExchangeVariable_String("comentario", "",true),
				 new isf.servlets.ExchangeVariable_Boolean("showHistComentarios", "") ,
				 new isf.servlets.ExchangeVariable_Boolean("showDocumentos", "") ,
				 new isf.servlets.ExchangeVariable_Boolean("showManiobras", "") 
			};
			// The returned start index is kept because the setters never look a variable up by
			// name. For example, setTension uses base+5, and counting from urlLogo at 0, position
			// 5 in this array is tension.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			// Each child here is a definition instance created by its own no-argument constructor,
			// so each one has already built its own layout and arranger before it is appended.
			isf.servlets.ExchangeStructure[] complexDefinitions = {
				new HistComentarios() ,
				new Documentos() ,
				new Maniobras() 
			};
			// Adding, removing or reordering entries in this array shifts the +0/+1/+2 offsets
			// used by addHistComentarios, setDocumentos and setManiobras.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Names the root structure CenOpeDerePreviewReport and marks it as neither repeatable nor
		 * mandatory. The arranger is attached only after the delegated constructor has appended
		 * every definition.
		 */
		public __CenOpeDerePreviewReport__(){
			this("CenOpeDerePreviewReport", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		/**
		 * This assigns this instance's field, so only this instance reads the new session
		 * afterwards.
		 */
		void writeSession(isf.servlets.Session session){
			SESSION = session;
		}
	
		/**
		 * Returns whatever writeSession last stored on this instance, or the instance's own
		 * initial Session if writeSession was never called.
		 */
		isf.servlets.Session readSession(){
			return SESSION;
		}

		/**
		 * The history child was defined with repeatable set to true, so entries are appended with
		 * addInstance rather than replaced. The update call then receives the matching
		 * complexDefinitions entry at the same offset.
		 */
		public void addHistComentarios(HistComentarios myHistComentarios) throws isf.servlets.InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myHistComentarios);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * The index is handed straight to removeInstance on the history child at offset 0; this
		 * method adds no range check of its own.
		 */
		public void removeHistComentarios(int index) throws isf.servlets.InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Documentos was defined as non-repeatable, so writeOnlyInstance is used here. A second
		 * call goes through the same single-instance write rather than adding a second entry.
		 */
		public void setDocumentos(Documentos myDocumentos) throws isf.servlets.InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myDocumentos);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}

		/**
		 * Uses the same single-instance write as setDocumentos, at complex offset 2, which is
		 * Maniobras in the constructor's array.
		 */
		public void setManiobras(Maniobras myManiobras) throws isf.servlets.InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(myManiobras);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
		}

		/**
		 * The pattern shared by every simple setter is a write into the inherited
		 * simpleDefinitions entry at base plus offset, followed by an update on that same entry. A
		 * new field needs both calls to use one offset that matches its position in the
		 * constructor array.
		 */
		public void setUrlLogo(String myUrlLogo) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myUrlLogo);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		/**
		 * Offset 1 is fecHorSolicitud, the first of the entries built with the third constructor
		 * argument set to true.
		 */
		public void setFecHorSolicitud(String myFecHorSolicitud) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myFecHorSolicitud);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}

		public void setDesElemento(String myDesElemento) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myDesElemento);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
		}

		public void setDesCentral(String myDesCentral) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myDesCentral);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
		}

		public void setPosicion(String myPosicion) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myPosicion);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
		}

		public void setTension(String myTension) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myTension);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
		}

		public void setCodUnidad(String myCodUnidad) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], myCodUnidad);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
		}

		public void setCodDereDescargasUsu(String myCodDereDescargasUsu) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myCodDereDescargasUsu);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
		}

		public void setSolicitante(String mySolicitante) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], mySolicitante);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
		}

		public void setGeneracionAfectada(String myGeneracionAfectada) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], myGeneracionAfectada);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
		}

		public void setDesTrabajo(String myDesTrabajo) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], myDesTrabajo);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
		}

		public void setFecHorIni(String myFecHorIni) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], myFecHorIni);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
		}

		public void setFecHorFin(String myFecHorFin) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], myFecHorFin);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
		}

		public void setDesRepos(String myDesRepos) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], myDesRepos);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
		}

		public void setFecHorIniRepos(String myFecHorIniRepos) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], myFecHorIniRepos);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
		}

		public void setFecHorFinRepos(String myFecHorFinRepos) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 15], myFecHorFinRepos);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
		}

		/**
		 * numHor and numMin, at offsets 16 and 17, are declared as string variables, so callers
		 * pass their numbers already formatted as text.
		 */
		public void setNumHor(String myNumHor) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 16], myNumHor);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 16]);
		}

		public void setNumMin(String myNumMin) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 17], myNumMin);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 17]);
		}

		public void setAgente(String myAgente) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 18], myAgente);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 18]);
		}

		public void setComentarioSolicitado(String myComentarioSolicitado) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 19], myComentarioSolicitado);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 19]);
		}

		public void setComentarioAutorizado(String myComentarioAutorizado) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 20], myComentarioAutorizado);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 20]);
		}

		public void setDesEstado(String myDesEstado) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 21], myDesEstado);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 21]);
		}

		public void setFecHorEstado(String myFecHorEstado) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 22], myFecHorEstado);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 22]);
		}

		/**
		 * Offset 23 is the last string variable; the Boolean flags follow at 24 to 26.
		 */
		public void setComentario(String myComentario) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 23], myComentario);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 23]);
		}

		/**
		 * The Boolean flags use the same write/update pair as the strings. A null Boolean is
		 * passed through to writeFieldValueObj unchanged.
		 */
		public void setShowHistComentarios(Boolean myShowHistComentarios) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 24], myShowHistComentarios);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 24]);
		}

		public void setShowDocumentos(Boolean myShowDocumentos) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 25], myShowDocumentos);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 25]);
		}

		public void setShowManiobras(Boolean myShowManiobras) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 26], myShowManiobras);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 26]);
		}

    }
        
	 /**
	  * Repeatable entry type for the root's history list. It holds a single string variable,
	  * comentario, whose name is the same as, but separate from, the root's own comentario field.
	  */
	 class HistComentarios extends isf.servlets.ExchangeStructure3 {
		private int nInitialSimpleDefinition;
		
		/**
		 * Keeps its own base index for its single simple variable, the same way the root class
		 * does for its 27.
		 */
		protected HistComentarios(String name, boolean repeatable, boolean mandatory){
			super(name, repeatable, mandatory);
			isf.servlets.ExchangeVariable[] simpleDefinitions = {
				 new isf.servlets.ExchangeVariable_String("comentario", "")
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		/**
		 * Registers the structure under the name histComentarios with repeatable set to true,
		 * which is what allows the root to call addInstance on it more than once.
		 */
		public HistComentarios(){
			this("histComentarios", true, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

		/**
		 * Offset 0 is the only simple entry this structure defines.
		 */
		public void setComentario(String myComentario) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myComentario);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

	}
        
	 /**
	  * Container with no simple fields of its own; its only content is the repeatable Documento
	  * list defined at complex offset 0.
	  */
	 class Documentos extends isf.servlets.ExchangeStructure3 {
		private int nInitialComplexDefinition;
		
		protected Documentos(String name, boolean repeatable, boolean mandatory){
			super(name, repeatable, mandatory);
			isf.servlets.ExchangeStructure[] complexDefinitions = {
				new Documento() 
			};
			// The one Documento appended here acts as the list's definition, and real entries come
			// in through addDocumento.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public Documentos(){
			// Named documentos and marked non-repeatable, which matches the root setting it
			// through writeOnlyInstance.
			this("documentos", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

		/**
		 * Appends one Documento to the list at complex offset 0, then updates that same
		 * definition, following the pattern of the root's history methods.
		 */
		public void addDocumento(Documento myDocumento) throws isf.servlets.InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myDocumento);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Removes by position from the Documento list, passing the index through unchecked, just
		 * as removeHistComentarios does.
		 */
		public void removeDocumento(int index) throws isf.servlets.InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

	 /**
	  * Explicitly public and static inside Documentos, so callers can create it without a
	  * Documentos instance. Each entry carries three strings: titulo, tipo and fecha, in that
	  * order.
	  */
	 static public class Documento extends isf.servlets.ExchangeStructure3 {
		private int nInitialSimpleDefinition;
		
		protected Documento(String name, boolean repeatable, boolean mandatory){
			super(name, repeatable, mandatory);
			isf.servlets.ExchangeVariable[] simpleDefinitions = {
				 new isf.servlets.ExchangeVariable_String("titulo", ""),
				 new isf.servlets.ExchangeVariable_String("tipo", ""),
				 new isf.servlets.ExchangeVariable_String("fecha", "")
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public Documento(){
			// Registered as documento with repeatable set to true, which is what lets Documentos
			// hold any number of them.
			this("documento", true, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

		/**
		 * Offsets 0, 1 and 2 match titulo, tipo and fecha, in the order of the constructor array.
		 */
		public void setTitulo(String myTitulo) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myTitulo);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setTipo(String myTipo) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myTipo);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}

		public void setFecha(String myFecha) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myFecha);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
		}

	}
        
	}
        
	 /**
	  * Has the same shape as Documentos: a single non-repeatable container whose only content is a
	  * repeatable Maniobra list at complex offset 0.
	  */
	 class Maniobras extends isf.servlets.ExchangeStructure3 {
		private int nInitialComplexDefinition;
		
		protected Maniobras(String name, boolean repeatable, boolean mandatory){
			super(name, repeatable, mandatory);
			isf.servlets.ExchangeStructure[] complexDefinitions = {
				new Maniobra() 
			};
			// The appended Maniobra serves as the list's definition; addManiobra supplies the
			// actual entries.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public Maniobras(){
			this("maniobras", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

		/**
		 * Appends one Maniobra and then updates the definition at the same offset, in the same
		 * order as addDocumento.
		 */
		public void addManiobra(Maniobra myManiobra) throws isf.servlets.InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myManiobra);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Removes by position from the Maniobra list; the index is not validated here.
		 */
		public void removeManiobra(int index) throws isf.servlets.InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

	 /**
	  * Repeatable step entry with four strings: orden, elemento, descripcion and estado. orden is
	  * stored as text like the others, so any ordering depends on the string values callers
	  * supply.
	  */
	 static public class Maniobra extends isf.servlets.ExchangeStructure3 {
		private int nInitialSimpleDefinition;
		
		protected Maniobra(String name, boolean repeatable, boolean mandatory){
			super(name, repeatable, mandatory);
			isf.servlets.ExchangeVariable[] simpleDefinitions = {
				 new isf.servlets.ExchangeVariable_String("orden", ""),
				 new isf.servlets.ExchangeVariable_String("elemento", ""),
				 new isf.servlets.ExchangeVariable_String("descripcion", ""),
				 new isf.servlets.ExchangeVariable_String("estado", "")
			};
			// The returned base index is added to offsets 0 to 3 in the four setters below, so
			// their order has to match this array.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public Maniobra(){
			// Registered as maniobra with repeatable set to true, so Maniobras can hold many of
			// them.
			this("maniobra", true, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

		public void setOrden(String myOrden) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myOrden);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setElemento(String myElemento) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myElemento);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}

		public void setDescripcion(String myDescripcion) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myDescripcion);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
		}

		/**
		 * Offset 3 is estado, the last of the four variables this entry defines.
		 */
		public void setEstado(String myEstado) throws isf.servlets.InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myEstado);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
		}

	}
        
	}
        
}
