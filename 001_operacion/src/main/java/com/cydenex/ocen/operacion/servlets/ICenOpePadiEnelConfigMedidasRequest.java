/*
 * Defines the request contract and parsing structures for a CenOpePadiEnelConfigMedidas request
 * built on the isf.servlets exchange framework. The root structure registers child structures in a
 * fixed order: Sections, BalEne, SpeedWind, Steam, LoadCurve, PMeasure, Product, Arranques and
 * HoraFunc. Its getters reach each child by adding a fixed offset to the base index returned at
 * registration. Each child registers its own list of typed variables the same way and reads them
 * by base index plus offset. Every getX may throw InvalidRequest, and its matching existsX turns
 * that failure, or a null result, into false. The positions in each definition array and the
 * offsets in the getters must therefore change together.
 */
package com.cydenex.ocen.operacion.servlets;

/**
 * Callers read each section through a get/exists pair. The getter propagates InvalidRequest, while
 * the exists method never throws, so it can guard a getter before the section is used.
 */
public interface ICenOpePadiEnelConfigMedidasRequest extends isf.servlets.Request, isf.servlets.IValidable {

  /**
   * Returns the Sections child, or null when the request carries no instance of it. In the root
   * implementation, existsSections is true only when this call neither throws nor returns null.
   */
  public Sections getSections() throws isf.servlets.InvalidRequest;
  public boolean existsSections();
  
  public BalEne getBalEne() throws isf.servlets.InvalidRequest;
  public boolean existsBalEne();
  
  public SpeedWind getSpeedWind() throws isf.servlets.InvalidRequest;
  public boolean existsSpeedWind();
  
  public Steam getSteam() throws isf.servlets.InvalidRequest;
  public boolean existsSteam();
  
  public LoadCurve getLoadCurve() throws isf.servlets.InvalidRequest;
  public boolean existsLoadCurve();
  
  public PMeasure getPMeasure() throws isf.servlets.InvalidRequest;
  public boolean existsPMeasure();
  
  public Product getProduct() throws isf.servlets.InvalidRequest;
  public boolean existsProduct();
  
  public Arranques getArranques() throws isf.servlets.InvalidRequest;
  public boolean existsArranques();
  
  public HoraFunc getHoraFunc() throws isf.servlets.InvalidRequest;
  public boolean existsHoraFunc();
  
  /**
   * Root exchange structure that owns all the section structures. It resolves each getter by
   * position in the complex-definition list that its constructor builds, always taking instance 0
   * of the chosen child.
   */
  static class __CenOpePadiEnelConfigMedidas__ extends isf.servlets.ExchangeStructure3 {
	

		/**
		 * Base index returned by appendComplexDefinitions for the first child registered here.
		 * Getters add 0 for Sections through 8 for HoraFunc. For example, a base of 3 makes
		 * getHoraFunc read index 3 + 8 = 11.
		 */
		private int nInitialComplexDefinition;
		/**
		 * The field is held per instance, so each request keeps its own value. A call to
		 * writeSession replaces it for that instance only.
		 */
		isf.servlets.Session SESSION = new isf.servlets.Session() { protected isf.servlets.Session initialValue() { return new isf.servlets.Session(); } };

		
		/**
		 * Builds one prototype of every child structure and appends them all in a single call. The
		 * parent constructor runs first, so the inherited list may already hold entries, which is
		 * why the returned base index is stored instead of assuming 0.
		 */
		protected __CenOpePadiEnelConfigMedidas__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			
			// The order of this array is the contract for the getters below. Inserting or
			// reordering an entry shifts every later offset, and the casts in the getters would
			// then fail or return the wrong section.
			isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[] {
				new Sections(),
				new BalEne(),
				new SpeedWind(),
				new Steam(),
				new LoadCurve(),
				new PMeasure(),
				new Product(),
				new Arranques(),
				new HoraFunc()
			};

			// Keeps the position where these children start, so the offsets stay valid whatever
			// the superclass appended before them.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		
		/**
		 * Public entry point: the structure is named CenOpePadiEnelConfigMedidas and is neither
		 * repeatable nor mandatory. The arranger is installed only here, after delegation, so code
		 * using the protected constructor directly must install its own arranger.
		 */
		public __CenOpePadiEnelConfigMedidas__() {
			this("CenOpePadiEnelConfigMedidas",false,false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

		
		/**
		 * Assigns to this instance's SESSION, so the change is visible through readSession on this
		 * instance only.
		 */
		void writeSession( isf.servlets.Session session ) {
			SESSION = session;
		}

		
		/**
		 * Returns whatever SESSION currently holds. That is the instance created at field
		 * initialisation until writeSession replaces it.
		 */
		isf.servlets.Session readSession() {
			return SESSION;
		}
		
		
		/**
		 * Looks up the child at base + 0 and takes its first instance only, so any further
		 * instances of the same section are not reachable through this getter. The cast relies on
		 * index 0 holding Sections.
		 */
		public Sections getSections() throws isf.servlets.InvalidRequest { return (Sections)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0); }
		/**
		 * Treats both a thrown InvalidRequest and a null instance as absence. A caller cannot use
		 * it to tell a malformed section from a missing one.
		 */
		public boolean existsSections() { try { return getSections()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Same pattern as getSections, using offset 1, which must stay aligned with the position
		 * of BalEne in the constructor array.
		 */
		public BalEne getBalEne() throws isf.servlets.InvalidRequest { return (BalEne)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0); }
		public boolean existsBalEne() { try { return getBalEne()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 2 selects SpeedWind. Only instance 0 is returned, and null signals that the
		 * request has none.
		 */
		public SpeedWind getSpeedWind() throws isf.servlets.InvalidRequest { return (SpeedWind)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0); }
		public boolean existsSpeedWind() { try { return getSpeedWind()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 3 selects Steam, and the cast fails if the array order changes.
		 */
		public Steam getSteam() throws isf.servlets.InvalidRequest { return (Steam)readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0); }
		public boolean existsSteam() { try { return getSteam()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 4 selects LoadCurve, read as the first instance of that child.
		 */
		public LoadCurve getLoadCurve() throws isf.servlets.InvalidRequest { return (LoadCurve)readFinalStructureForRead(nInitialComplexDefinition + 4).readInstance(0); }
		public boolean existsLoadCurve() { try { return getLoadCurve()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 5 selects PMeasure. The exists method below returns false on null or on
		 * InvalidRequest.
		 */
		public PMeasure getPMeasure() throws isf.servlets.InvalidRequest { return (PMeasure)readFinalStructureForRead(nInitialComplexDefinition + 5).readInstance(0); }
		public boolean existsPMeasure() { try { return getPMeasure()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 6 selects Product, the child with the longest variable list.
		 */
		public Product getProduct() throws isf.servlets.InvalidRequest { return (Product)readFinalStructureForRead(nInitialComplexDefinition + 6).readInstance(0); }
		public boolean existsProduct() { try { return getProduct()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 7 selects Arranques, read as its first instance.
		 */
		public Arranques getArranques() throws isf.servlets.InvalidRequest { return (Arranques)readFinalStructureForRead(nInitialComplexDefinition + 7).readInstance(0); }
		public boolean existsArranques() { try { return getArranques()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 8 is the last registered child. A new section appended after HoraFunc would take
		 * offset 9.
		 */
		public HoraFunc getHoraFunc() throws isf.servlets.InvalidRequest { return (HoraFunc)readFinalStructureForRead(nInitialComplexDefinition + 8).readInstance(0); }
		public boolean existsHoraFunc() { try { return getHoraFunc()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
	}

	
	/**
	 * Child structure with a single string variable, cod_section. Unlike the other children, it is
	 * read as a list of values through a count and an item index rather than as a single value.
	 */
	static class Sections extends isf.servlets.ExchangeStructure3 {
		
		/**
		 * Base index from appendSimpleDefinitions. cod_section sits at offset 0 from it.
		 */
		private int nInitialSimpleDefinition;

		
		/**
		 * Registers the one string variable, passing only a name and description, without the
		 * extra boolean flag that the id fields of the other structures receive.
		 */
		protected Sections(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			
			isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] 
			{
				new isf.servlets.ExchangeVariable_String("cod_section","Sections to be shown")
			};

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		
		/**
		 * Named sections, with repeatable and mandatory both false, and given the same arranger
		 * type as every other structure here.
		 */
		public Sections() {
			this("sections",false,false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

	
		/**
		 * Number of values supplied for cod_section. It can be 0 when the request omits the field,
		 * and the valid item indexes for getCodSection then depend on this count.
		 */
		public int getCodSectionCount() throws isf.servlets.InvalidRequest { return simpleDefinitions[nInitialSimpleDefinition + 0].getValueCount(); }
		/**
		 * Returns the value at position nItem, cast to String because the variable was registered
		 * as ExchangeVariable_String.
		 */
		public String getCodSection(int nItem) throws isf.servlets.InvalidRequest { return (String)simpleDefinitions[nInitialSimpleDefinition + 0].getValueObj(nItem); }
		/**
		 * True only for a count of at least 1. A count of 0, or an InvalidRequest while counting,
		 * both yield false.
		 */
		public boolean existsCodSection() { try { return this.getCodSectionCount()>0; } catch(isf.servlets.InvalidRequest ex) { return false; } }

	}

	
	/**
	 * Child whose first variable, id_secuencial_elementos, is built with an extra true argument.
	 * The remaining variables are optional Long measure codes, ending with optimist_lock at offset
	 * 9.
	 */
	static class BalEne extends isf.servlets.ExchangeStructure3 {
		
		/**
		 * Base index for this structure's variables. The getters use offsets 0 to 9, in the same
		 * order as the definition array.
		 */
		private int nInitialSimpleDefinition;

		
		/**
		 * The definition order fixes the offsets used by the getters. Adding a measure before
		 * optimist_lock moves it from offset 9, and its getter must then be updated too.
		 */
		protected BalEne(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			
			isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] 
			{
				new isf.servlets.ExchangeVariable_Long("id_secuencial_elementos","Reference Node. Usually a Group",true),
				new isf.servlets.ExchangeVariable_Long("act_bruta","Measure code for Energia Lorda"),
				new isf.servlets.ExchangeVariable_Long("act_neta","Measure code for Energia Netta"),
				new isf.servlets.ExchangeVariable_Long("nat_neta","Measure code for Naturale Netta"),
				new isf.servlets.ExchangeVariable_Long("bomb_prod","Measure code for Pompaggio prodotta"),
				new isf.servlets.ExchangeVariable_Long("bomb_abs","Measure code for Pompaggio assorbita"),
				new isf.servlets.ExchangeVariable_Long("csmo_aux","Consumi ausiliari"),
 				new isf.servlets.ExchangeVariable_Long("auxiliar","Measure code for EAusiliari per inattivita"),
				new isf.servlets.ExchangeVariable_Long("perdidas","Measure code for Perdite"),				
				new isf.servlets.ExchangeVariable_Long("optimist_lock","Optimist Lock")	
			};

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		
		/**
		 * Named BalEne. The protected constructor does the definitions and this one adds the
		 * arranger.
		 */
		public BalEne() {
			this("BalEne",false,false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

	
		/**
		 * Reads with the second argument true, matching the true flag given when the variable was
		 * defined. The result is unboxed to a primitive long, so this getter never returns null.
		 */
		public long getIdSecuencialElementos() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],true); }
		/**
		 * Success alone counts as presence: unlike the optional fields, there is no null
		 * comparison, because the primitive return cannot be null.
		 */
		public boolean existsIdSecuencialElementos() { try { getIdSecuencialElementos(); return true; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Optional field read with false and returned as a boxed Long, so null means the value was
		 * not supplied.
		 */
		public Long getActBruta() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false); }
		public boolean existsActBruta() { try { return getActBruta()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getActNeta() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],false); }
		/**
		 * Like every optional exists method here, it folds a null value and an InvalidRequest into
		 * the same false result.
		 */
		public boolean existsActNeta() { try { return getActNeta()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getNatNeta() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],false); }
		public boolean existsNatNeta() { try { return getNatNeta()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getBombProd() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4],false); }
		public boolean existsBombProd() { try { return getBombProd()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getBombAbs() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5],false); }
		public boolean existsBombAbs() { try { return getBombAbs()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		

		public Long getCsmoAux() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6],false); }
		public boolean existsCsmoAux() { try { return getCsmoAux()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }

		
		public Long getAuxiliar() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7],false); }
		public boolean existsAuxiliar() { try { return getAuxiliar()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		
		public Long getPerdidas() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8],false); }
		public boolean existsPerdidas() { try { return getPerdidas()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }

		/**
		 * Offset 9 ties this getter to the last entry of the definition array. The value is
		 * optional and may be null.
		 */
		public Long getOptimistLock() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9],false); }
		public boolean existsOptimistLock() { try { return getOptimistLock()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }

		
	}

	
	/**
	 * Child for SpeedWind: id_secuencial_elementos at offset 0, then optional med, max and min
	 * codes at offsets 1 to 3, and optimist_lock at offset 4.
	 */
	static class SpeedWind extends isf.servlets.ExchangeStructure3 {
		
		private int nInitialSimpleDefinition;

		
		/**
		 * Builds five variables. Only the first receives the extra true argument, and the getters
		 * below mirror that with their read flag.
		 */
		protected SpeedWind(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			
			isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] 
			{
				new isf.servlets.ExchangeVariable_Long("id_secuencial_elementos","Reference Node. Usually a Power Station",true),
				new isf.servlets.ExchangeVariable_Long("med","Measure code for media"),
				new isf.servlets.ExchangeVariable_Long("max","Measure code for massima"),
				new isf.servlets.ExchangeVariable_Long("min","Measure code for minima"),
				new isf.servlets.ExchangeVariable_Long("optimist_lock","Optimist Lock")
			};

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		
		/**
		 * Named SpeedWind, not repeatable and not mandatory.
		 */
		public SpeedWind() {
			this("SpeedWind",false,false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

	
		/**
		 * Reads with the true flag and unboxes to long. Its exists method reports true as soon as
		 * no InvalidRequest is thrown.
		 */
		public long getIdSecuencialElementos() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],true); }
		public boolean existsIdSecuencialElementos() { try { getIdSecuencialElementos(); return true; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 1, med: a boxed Long that is null when absent.
		 */
		public Long getMed() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false); }
		public boolean existsMed() { try { return getMed()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 2, max. The name matches the variable as defined, not any numeric maximum
		 * computed here.
		 */
		public Long getMax() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],false); }
		public boolean existsMax() { try { return getMax()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 3, min, read as an optional Long.
		 */
		public Long getMin() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],false); }
		public boolean existsMin() { try { return getMin()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 4, the final entry. New measures inserted before it require this offset to be
		 * raised.
		 */
		public Long getOptimistLock() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4],false); }
		public boolean existsOptimistLock() { try { return getOptimistLock()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }

		
	}

	
	/**
	 * Child for Steam: the id field, then optional Long codes csmo, entalp, ener_term, bruta and
	 * neta, and optimist_lock at offset 6.
	 */
	static class Steam extends isf.servlets.ExchangeStructure3 {
		
		private int nInitialSimpleDefinition;

		
		/**
		 * Definition order sets offsets 0 through 6 for the getters. LoadCurve reuses the names
		 * bruta and neta, but its offsets differ.
		 */
		protected Steam(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			
			isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] 
			{
				new isf.servlets.ExchangeVariable_Long("id_secuencial_elementos","Reference Node. Usually a Group",true),
				new isf.servlets.ExchangeVariable_Long("csmo","Measure code for consumo"),
				new isf.servlets.ExchangeVariable_Long("entalp","Measure code for entalpia"),
				new isf.servlets.ExchangeVariable_Long("ener_term","Measure code for energia"),
 				new isf.servlets.ExchangeVariable_Long("bruta","Measure code for Lorda"),
				new isf.servlets.ExchangeVariable_Long("neta","Measure code for Netta"),
				new isf.servlets.ExchangeVariable_Long("optimist_lock","Optimist Lock")					
			};

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		
		/**
		 * Named Steam, installing the same arranger type as the other children.
		 */
		public Steam() {
			this("Steam",false,false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

	
		/**
		 * The id is read with the true flag and returned as a primitive long, unlike the optional
		 * Long getters that follow.
		 */
		public long getIdSecuencialElementos() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],true); }
		public boolean existsIdSecuencialElementos() { try { getIdSecuencialElementos(); return true; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 1, csmo. It is null when not supplied, and existsCsmo then returns false.
		 */
		public Long getCsmo() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false); }
		public boolean existsCsmo() { try { return getCsmo()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getEntalp() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],false); }
		public boolean existsEntalp() { try { return getEntalp()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 3, ener_term, read as an optional Long.
		 */
		public Long getEnerTerm() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],false); }
		public boolean existsEnerTerm() { try { return getEnerTerm()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 4 here, whereas LoadCurve's getBruta uses offset 1. Each class resolves against
		 * its own base index.
		 */
		public Long getBruta() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4],false); }
		public boolean existsBruta() { try { return getBruta()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getNeta() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5],false); }
		public boolean existsNeta() { try { return getNeta()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 6, the last variable in this structure.
		 */
		public Long getOptimistLock() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6],false); }
		public boolean existsOptimistLock() { try { return getOptimistLock()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }

		
	}

	
	/**
	 * Smallest Long-only child: the id, then bruta and neta, and optimist_lock at offset 3.
	 */
	static class LoadCurve extends isf.servlets.ExchangeStructure3 {
		
		private int nInitialSimpleDefinition;

		
		/**
		 * Registers four variables. The getters read offsets 0 to 3 in this exact order.
		 */
		protected LoadCurve(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			
			isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] 
			{
				new isf.servlets.ExchangeVariable_Long("id_secuencial_elementos","Reference Node. Usually a Group",true),
				new isf.servlets.ExchangeVariable_Long("bruta","Measure code for Lorda"),
				new isf.servlets.ExchangeVariable_Long("neta","Measure code for Netta"),
				new isf.servlets.ExchangeVariable_Long("optimist_lock","Optimist Lock")				
			};

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		
		/**
		 * Named LoadCurve, not repeatable and not mandatory.
		 */
		public LoadCurve() {
			this("LoadCurve",false,false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

	
		/**
		 * Mandatory-style read with the true flag, unboxed to long. Its exists method reports
		 * success rather than non-null.
		 */
		public long getIdSecuencialElementos() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],true); }
		public boolean existsIdSecuencialElementos() { try { getIdSecuencialElementos(); return true; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 1, an optional Long that is null when omitted.
		 */
		public Long getBruta() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false); }
		public boolean existsBruta() { try { return getBruta()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 2, neta, under the same optional-read rules.
		 */
		public Long getNeta() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],false); }
		public boolean existsNeta() { try { return getNeta()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 3, the final entry of this structure's variables.
		 */
		public Long getOptimistLock() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],false); }
		public boolean existsOptimistLock() { try { return getOptimistLock()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }

		
	}
	
	
	/**
	 * Child for PMeasure: the id, then five optional Long codes whose names carry the hor_24 and
	 * q_med prefixes, and optimist_lock at offset 6.
	 */
	static class PMeasure extends isf.servlets.ExchangeStructure3 {
		
		private int nInitialSimpleDefinition;

		
		/**
		 * Definition order fixes offsets 0 through 6. The names med_cot_hor_24 and
		 * med_vol_inv_hor_24 map to getters that spell the number as 24.
		 */
		protected PMeasure(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			
			isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] 
			{
				new isf.servlets.ExchangeVariable_Long("id_secuencial_elementos","Third Level Node's name. Usually a id of node",true),
				new isf.servlets.ExchangeVariable_Long("med_cot_hor_24","Measure code for Limit of hour 24"),
				new isf.servlets.ExchangeVariable_Long("med_vol_inv_hor_24","Measure code for Volume of hour 24"),
				new isf.servlets.ExchangeVariable_Long("med_q_med_deriv","Measure code for Average limit of derivation"),
				new isf.servlets.ExchangeVariable_Long("med_q_med_scar","Measure code for Average limit of scaricata"),
				new isf.servlets.ExchangeVariable_Long("med_q_med_pomp","Measure code for Average limit of pompaggio"),
				new isf.servlets.ExchangeVariable_Long("optimist_lock","Optimist Lock")		
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		
		/**
		 * Named PMeasure, with the shared arranger type installed after delegation.
		 */
		public PMeasure() {
			this("PMeasure",false,false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

	
		/**
		 * Read with the true flag and returned as a primitive long.
		 */
		public long getIdSecuencialElementos() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],true); }
		public boolean existsIdSecuencialElementos() { try { getIdSecuencialElementos(); return true; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 1. The digits in the getter name come from the variable name, not from any
		 * computed hour.
		 */
		public Long getMedCotHor24() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false); }
		public boolean existsMedCotHor24() { try { return getMedCotHor24()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getMedVolInvHor24() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],false); }
		public boolean existsMedVolInvHor24() { try { return getMedVolInvHor24()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 3, med_q_med_deriv, read as an optional Long.
		 */
		public Long getMedQMedDeriv() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],false); }
		public boolean existsMedQMedDeriv() { try { return getMedQMedDeriv()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getMedQMedScar() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4],false); }
		public boolean existsMedQMedScar() { try { return getMedQMedScar()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getMedQMedPomp() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5],false); }
		public boolean existsMedQMedPomp() { try { return getMedQMedPomp()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 6, the final variable.
		 */
		public Long getOptimistLock() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6],false); }
		public boolean existsOptimistLock() { try { return getOptimistLock()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }

		
	}
	
	
	/**
	 * Largest child: the id at offset 0, then optional Long codes at offsets 1 to 18, with
	 * optimist_lock at offset 19. Blank lines in the array group the entries visually but do not
	 * affect the offsets.
	 */
	static class Product extends isf.servlets.ExchangeStructure3 {
		
		private int nInitialSimpleDefinition;

		
		/**
		 * Twenty variables registered in one call. Counting entries, not source lines, gives each
		 * getter's offset: for example, cota_med_dia is the eleventh entry and so offset 10.
		 */
		protected Product(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			
			isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] 
			{
				new isf.servlets.ExchangeVariable_Long("id_secuencial_elementos","Third Level Node's name. Usually a id of node",true),
				new isf.servlets.ExchangeVariable_Long("produccion_dia","Measure code for Daily Production"),
				new isf.servlets.ExchangeVariable_Long("consumo_dia","Measure code for Daily Consum"),
				
				new isf.servlets.ExchangeVariable_Long("productividad_propia","Measure code for Own productivity"),
				new isf.servlets.ExchangeVariable_Long("productividad_total","Measure code for Total productivity"),
				new isf.servlets.ExchangeVariable_Long("productividad_media","Measure code for Average productivity"),
				new isf.servlets.ExchangeVariable_Long("coe_ener_marg_prod","Measure code for Marginal energetic coefficient of production"),
				new isf.servlets.ExchangeVariable_Long("coe_ener_marg_pomp","Measure code for Marginal energetic coefficient of pompaggio"),
				new isf.servlets.ExchangeVariable_Long("variac_inva_dia","Measure code for Delta Invaso Giornaliera"),
				new isf.servlets.ExchangeVariable_Long("pih","Measure code for Total pih"),
					
				new isf.servlets.ExchangeVariable_Long("cota_med_dia","Measure code for Quota Media Giornaliera"),
				new isf.servlets.ExchangeVariable_Long("prod_h2o",""),
				new isf.servlets.ExchangeVariable_Long("prod_tot_h2o",""),
				new isf.servlets.ExchangeVariable_Long("dia_ult_35","Measure code for Produzione Giornaliera Storica"),
				
				new isf.servlets.ExchangeVariable_Long("med_mes","Measure code for Producibilita media mensile"),
				new isf.servlets.ExchangeVariable_Long("prod_mes","Measure code for Producibilita mensile"),
				new isf.servlets.ExchangeVariable_Long("mes_ult_35","Measure code for Produzione mensile storica"),
				
				new isf.servlets.ExchangeVariable_Long("cota_med_hora","Measure code for Quota media horaria"),
				new isf.servlets.ExchangeVariable_Long("med_cuarto_hora","Measure code for Potenza media quarto oraria"),
				
				new isf.servlets.ExchangeVariable_Long("optimist_lock","Optimist Lock")		
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		
		/**
		 * Named Product, not repeatable and not mandatory.
		 */
		public Product() {
			this("Product",false,false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

	
		/**
		 * The only true-flag read in this structure, unboxed to a primitive long.
		 */
		public long getIdSecuencialElementos() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],true); }
		public boolean existsIdSecuencialElementos() { try { getIdSecuencialElementos(); return true; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 1, the first optional code after the id.
		 */
		public Long getProduccionDia() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false); }
		public boolean existsProduccionDia() { try { return getProduccionDia()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getConsumoDia() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],false); }
		public boolean existsConsumoDia() { try { return getConsumoDia()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getProductividadPropia() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],false); }
		public boolean existsProductividadPropia() { try { return getProductividadPropia()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getProductividadTotal() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4],false); }
		public boolean existsProductividadTotal() { try { return getProductividadTotal()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getProductividadMedia() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5],false); }
		public boolean existsProductividadMedia() { try { return getProductividadMedia()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getCoeEnerMargProd() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6],false); }
		public boolean existsCoeEnerMargProd() { try { return getCoeEnerMargProd()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getCoeEnerMargPomp() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7],false); }
		public boolean existsCoeEnerMargPomp() { try { return getCoeEnerMargPomp()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getVariacInvaDia() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8],false); }
		public boolean existsVariacInvaDia() { try { return getVariacInvaDia()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 9, pih, the last entry before the first blank-line group break in the array.
		 */
		public Long getPih() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9],false); }
		public boolean existsPih() { try { return getPih()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getCotaMedDia() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10],false); }
		public boolean existsCotaMedDia() { try { return getCotaMedDia()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 11, prod_h2o. It is read like the others even though it was registered with no
		 * description text.
		 */
		public Long getProdH2o() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11],false); }
		public boolean existsProdH2o() { try { return getProdH2o()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getProdTotH2o() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12],false); }
		public boolean existsProdTotH2o() { try { return getProdTotH2o()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 13. The digits in the name are part of the variable name and do not drive any
		 * logic here.
		 */
		public Long getDiaUlt35() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13],false); }
		public boolean existsDiaUlt35() { try { return getDiaUlt35()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getMedMes() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14],false); }
		public boolean existsMedMes() { try { return getMedMes()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getProdMes() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15],false); }
		public boolean existsProdMes() { try { return getProdMes()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getMesUlt35() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16],false); }
		public boolean existsMesUlt35() { try { return getMesUlt35()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getCotaMedHora() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17],false); }
		public boolean existsCotaMedHora() { try { return getCotaMedHora()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 18, med_cuarto_hora, the last measure code before the lock field.
		 */
		public Long getMedCuartoHora() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18],false); }
		public boolean existsMedCuartoHora() { try { return getMedCuartoHora()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 19. Inserting a measure anywhere above it shifts this offset and every offset
		 * after the insertion point.
		 */
		public Long getOptimistLock() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 19],false); }
		public boolean existsOptimistLock() { try { return getOptimistLock()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }

		
	}
	
	
	/**
	 * Child for Arranques: a long id, a string tecnologia, then optional Long codes at offsets 2
	 * to 15, and optimist_lock at offset 16.
	 */
	static class Arranques extends isf.servlets.ExchangeStructure3 {
		
		private int nInitialSimpleDefinition;

		
		/**
		 * Both the id and tecnologia get the extra true argument at definition, but only the id
		 * getter reads with the true flag.
		 */
		protected Arranques(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			
			isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] 
			{
				new isf.servlets.ExchangeVariable_Long("id_secuencial_elementos","Reference Node. Usually a Group",true),
				new isf.servlets.ExchangeVariable_String("tecnologia","Tecnology of id_secuencial_elementos",true),
				new isf.servlets.ExchangeVariable_Long("exi_caliente","Measure code for exi_calor"),
				new isf.servlets.ExchangeVariable_Long("exi_tibio","Measure code for exi_tibio"),
				new isf.servlets.ExchangeVariable_Long("exi_frio","Measure code for exi_frio"),
				new isf.servlets.ExchangeVariable_Long("exi_total","Measure code for exi_total"),
				new isf.servlets.ExchangeVariable_Long("ot_caliente","Measure code for ot_calor"),
				new isf.servlets.ExchangeVariable_Long("ot_tibio","Measure code for ot_tibio"),
				new isf.servlets.ExchangeVariable_Long("ot_frio","Measure code for ot_frio"),
				new isf.servlets.ExchangeVariable_Long("ot_total","Measure code for ot_total"),
				new isf.servlets.ExchangeVariable_Long("total","Measure code for Total"),
				new isf.servlets.ExchangeVariable_Long("reqOPR","Measure code for requerido_opr"),
				new isf.servlets.ExchangeVariable_Long("total_fallo","Measure code for total_fallido"),
				new isf.servlets.ExchangeVariable_Long("produccion","Measure code for production"),
				new isf.servlets.ExchangeVariable_Long("bombeo","Measure code for Pompaggio"),
				new isf.servlets.ExchangeVariable_Long("sincrono","Measure code for Sincrono"),
				new isf.servlets.ExchangeVariable_Long("optimist_lock","Optimist Lock")
			};

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		
		/**
		 * Named Arranques, with the common arranger installed.
		 */
		public Arranques() {
			this("Arranques",false,false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

	
		/**
		 * Offset 0, returned as a primitive long. Its exists method only checks that no
		 * InvalidRequest is thrown.
		 */
		public long getIdSecuencialElementos() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],true); }
		public boolean existsIdSecuencialElementos() { try { getIdSecuencialElementos(); return true; } catch(isf.servlets.InvalidRequest ex) { return false; } }
	
		
		/**
		 * Offset 1, read with the false flag and cast to String because the variable is an
		 * ExchangeVariable_String. Its exists method checks for null as well.
		 */
		public String getTecnologia() throws isf.servlets.InvalidRequest { return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false); }
		public boolean existsTecnologia() { try { return getTecnologia()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 2, the first of the exi_ group.
		 */
		public Long getExiCaliente() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],false); }
		public boolean existsExiCaliente() { try { return getExiCaliente()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getExiTibio() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],false); }
		public boolean existsExiTibio() { try { return getExiTibio()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getExiFrio() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4],false); }
		public boolean existsExiFrio() { try { return getExiFrio()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getExiTotal() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5],false); }
		public boolean existsExiTotal() { try { return getExiTotal()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 6, the first of the ot_ group, which mirrors the exi_ group at offsets 6 to 9.
		 */
		public Long getOtCaliente() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6],false); }
		public boolean existsOtCaliente() { try { return getOtCaliente()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getOtTibio() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7],false); }
		public boolean existsOtTibio() { try { return getOtTibio()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getOtFrio() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8],false); }
		public boolean existsOtFrio() { try { return getOtFrio()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getOtTotal() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9],false); }
		public boolean existsOtTotal() { try { return getOtTotal()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 10, total. It is a code read from the request, not a sum of the fields above.
		 */
		public Long getTotal() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10],false); }
		public boolean existsTotal() { try { return getTotal()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 11. The getter keeps the capitalisation of the variable name reqOPR.
		 */
		public Long getReqOPR() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11],false); }
		public boolean existsReqOPR() { try { return getReqOPR()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getTotalFallo() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12],false); }
		public boolean existsTotalFallo() { try { return getTotalFallo()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 13. HoraFunc also has a produccion getter, but there it sits at offset 1.
		 */
		public Long getProduccion() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13],false); }
		public boolean existsProduccion() { try { return getProduccion()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getBombeo() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14],false); }
		public boolean existsBombeo() { try { return getBombeo()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getSincrono() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15],false); }
		public boolean existsSincrono() { try { return getSincrono()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		/**
		 * Offset 16, the last variable in this structure.
		 */
		public Long getOptimistLock() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16],false); }
		public boolean existsOptimistLock() { try { return getOptimistLock()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
	}
	
	
	/**
	 * Child for HoraFunc: the id, optional Long codes produccion, bombeo, sincrono, inactividad
	 * and horas_listas, and optimist_lock at offset 6.
	 */
	static class HoraFunc extends isf.servlets.ExchangeStructure3 {
		
		private int nInitialSimpleDefinition;

		
		/**
		 * Registers seven variables. The first has the extra true argument, and the order sets the
		 * getter offsets.
		 */
		protected HoraFunc(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			
			isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] 
			{	new isf.servlets.ExchangeVariable_Long("id_secuencial_elementos","Reference Node. Usually a Group",true),
				new isf.servlets.ExchangeVariable_Long("produccion","Measure code for Production"),
				new isf.servlets.ExchangeVariable_Long("bombeo","Measure code for Pompaggio"),
				new isf.servlets.ExchangeVariable_Long("sincrono","Measure code for Sincrono"),
				new isf.servlets.ExchangeVariable_Long("inactividad","Measure code for Ore Inattivita"),
				new isf.servlets.ExchangeVariable_Long("horas_listas","Measure code for Ore Pronto a Caldo"),
				new isf.servlets.ExchangeVariable_Long("optimist_lock","Optimist Lock")
			};

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		
		/**
		 * Named HoraFunc, not repeatable and not mandatory.
		 */
		public HoraFunc() {
			this("HoraFunc",false,false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

	
		/**
		 * The id is read with the true flag and returned as a primitive long.
		 */
		public long getIdSecuencialElementos() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],true); }
		public boolean existsIdSecuencialElementos() { try { getIdSecuencialElementos(); return true; } catch(isf.servlets.InvalidRequest ex) { return false; } }
	
		
		/**
		 * Offset 1 in this structure, independent of Arranques' produccion at offset 13.
		 */
		public Long getProduccion() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false); }
		public boolean existsProduccion() { try { return getProduccion()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getBombeo() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],false); }
		public boolean existsBombeo() { try { return getBombeo()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		public Long getSincrono() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],false); }
		public boolean existsSincrono() { try { return getSincrono()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 4, inactividad, an optional Long that is null when absent.
		 */
		public Long getInactividad() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4],false); }
		public boolean existsInactividad() { try { return getInactividad()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		
		/**
		 * Offset 5, horas_listas, under the same optional-read rules.
		 */
		public Long getHorasListas() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5],false); }
		public boolean existsHorasListas() { try { return getHorasListas()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
		/**
		 * Offset 6, the final variable and the last getter of the request.
		 */
		public Long getOptimistLock() throws isf.servlets.InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6],false); }
		public boolean existsOptimistLock() { try { return getOptimistLock()!=null; } catch(isf.servlets.InvalidRequest ex) { return false; } }
		
	}	
	
}
