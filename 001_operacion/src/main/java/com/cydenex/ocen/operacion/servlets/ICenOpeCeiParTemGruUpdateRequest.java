/*
 * Describes the request of a grouped update as a tree of exchange structures from which a handler
 * reads its input. The root holds two simple fields, cod_acc_serv and id_secuencial_elementos, and
 * three list slots, lis_par_borra, lis_par_modi and lis_par_nue, each holding repeatable par
 * entries. lis_par_borra entries carry id_par_tem and optimist_lock. lis_par_nue entries carry
 * id_par_gen, cod_par_gen, des_par_gen, id_par_tip_mas and cod_unidad. lis_par_modi entries carry
 * all seven. A handler calls the root's getters, then walks each list with getParCount and getPar,
 * and every getter finds its value as a stored base offset plus a fixed position.
 */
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
 * Five getters with the same signatures as the root structure's public getters, each throwing
 * InvalidRequest.
 */
public interface ICenOpeCeiParTemGruUpdateRequest extends Request, IValidable {
	
	LisParBorra getLisParBorra() throws InvalidRequest;

	LisParModi getLisParModi() throws InvalidRequest;

	LisParNue getLisParNue() throws InvalidRequest;

	String getCodAccServ() throws InvalidRequest;
		
	Long getIdSecuencialElementos() throws InvalidRequest;
		
	static class __CenOpeCeiParTemGruUpdate__ extends ExchangeStructure {

		/**
		 * Base for the simple fields: cod_acc_serv at plus 0 and id_secuencial_elementos at plus
		 * 1.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Base for the list slots: lis_par_borra at plus 0, lis_par_modi at plus 1 and lis_par_nue
		 * at plus 2.
		 */
		private int nInitialComplexDefinition;
	
		protected __CenOpeCeiParTemGruUpdate__(String strName, boolean bRepeatable, boolean bMandatory) {
			// The flags reach super as mandatory then repeatable. The public constructor passes
			// false for both.
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable simpleDefinitions[] = {
				new ExchangeVariable_String("cod_acc_serv", "", true),
				new ExchangeVariable_Long("id_secuencial_elementos", "Campo id_secuencial_elementos correspondiente a un grupo", true)
			};
			
			// Simple definitions are appended before complex ones. Each base is whatever its own
			// append call returns, and the getters add positions to that base instead of counting
			// from 0.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		
			ExchangeStructure complexDefinitions[] = {
				new LisParBorra(),
				new LisParModi(),
				new LisParNue()
			};
			
			// The array order sets the list positions, so reordering it would make the getters
			// below read the wrong list.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		
		}
	
		public __CenOpeCeiParTemGruUpdate__() {
			this("CenOpeCeiParTemGruUpdate", false, false);
			// This runs once both definition arrays have been appended by the delegated
			// constructor.
			writeArranger(new StructureArrangerNudeImpl(this));

		}
		
	
		
		public LisParBorra getLisParBorra() throws InvalidRequest {
			// Reads instance 0 because the root holds one lis_par_borra. The cast relies on
			// position 0 of the complex array being a LisParBorra.
			return (LisParBorra)readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
		}
		
		public LisParModi getLisParModi() throws InvalidRequest {
			// Position 1 is the second entry of the complex array, LisParModi.
			return (LisParModi)readFinalStructureForRead(this.nInitialComplexDefinition + 1).readInstance(0);
		}
		
		public LisParNue getLisParNue() throws InvalidRequest {
			// Position 2 is the third entry, LisParNue.
			return (LisParNue)readFinalStructureForRead(this.nInitialComplexDefinition + 2).readInstance(0);
		}
		
	
		
	
		public String getCodAccServ() throws InvalidRequest {
			// The read passes false as its second argument, as every field read in this file does.
			// The cast matches the ExchangeVariable_String declared at position 0.
			return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
		}
			
		
		public Long getIdSecuencialElementos() throws InvalidRequest {
			// Position 1 is declared as ExchangeVariable_Long, hence the Long cast.
			return (Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
		}
			
		
		
	}


	/**
	 * List structure whose only complex slot holds repeatable Par entries with two Long fields.
	 */
	static class LisParBorra extends ExchangeStructure {

		private int nInitialComplexDefinition;
	
		protected LisParBorra(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure complexDefinitions[] = {
				new Par()
			};
			
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		
		}
	
		public LisParBorra() {
			this("lis_par_borra", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));

		}
		
	
		
		public int getParCount() throws InvalidRequest {
			// Counts the par instances in the slot at base plus 0. Use it with getPar to walk the
			// list.
			return readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
		}

		public Par getPar(int nInstance) throws InvalidRequest {
			// Reads the same slot that getParCount counts. The root reads its only list with
			// readInstance(0), so indexes start at 0: with a count of 3, the calls run from
			// getPar(0) to getPar(2).
			return (Par)readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(nInstance);
		}
		
	
		
	
	
		/**
		 * Its fields, id_par_tem and optimist_lock, match the two fields that the par entries of
		 * ICenOpeCeiParTemGruUpdateResult write.
		 */
		public static class Par extends ExchangeStructure {

			private int nInitialSimpleDefinition;
		
			protected Par(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable simpleDefinitions[] = {
					new ExchangeVariable_Long("id_par_tem", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true)
				};
				
				// Base for id_par_tem at plus 0 and optimist_lock at plus 1.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			
			}
		
			public Par() {
				// Passes true for both flags, while the list constructors pass false.
				this("par", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));

			}
			
		
			
		
			public Long getIdParTem() throws InvalidRequest {
				// Position 0 is declared as ExchangeVariable_Long, hence the Long cast.
				return (Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
			}
				
			
			public Long getOptimistLock() throws InvalidRequest {
				// Position 1 holds optimist_lock.
				return (Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
			}
				
			
			
		
		}
		
	

	}

	
	/**
	 * Same list shape as LisParBorra, but its Par carries seven fields.
	 */
	static class LisParModi extends ExchangeStructure {

		private int nInitialComplexDefinition;
	
		protected LisParModi(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure complexDefinitions[] = {
				new Par()
			};
			
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		
		}
	
		public LisParModi() {
			this("lis_par_modi", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));

		}
		
	
		
		public int getParCount() throws InvalidRequest {
			return readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
		}

		public Par getPar(int nInstance) throws InvalidRequest {
			// Indexes work as in LisParBorra.getPar, starting at 0.
			return (Par)readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(nInstance);
		}
		
	
		
	
	
		public static class Par extends ExchangeStructure {

			private int nInitialSimpleDefinition;
		
			protected Par(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// id_par_gen, cod_par_gen, des_par_gen and cod_unidad use the two-argument
				// constructor. id_par_tem, optimist_lock and id_par_tip_mas pass a third argument
				// of true.
				ExchangeVariable simpleDefinitions[] = {
					new ExchangeVariable_Long("id_par_tem", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true),
					new ExchangeVariable_Long("id_par_gen", ", se inserta en CENOPE_CEI_PAR_GEN"),
					new ExchangeVariable_String("cod_par_gen", ""),
					new ExchangeVariable_String("des_par_gen", ""),
					new ExchangeVariable_Long("id_par_tip_mas", "", true),
					new ExchangeVariable_Long("cod_unidad", "en dependencia del valor de id_par_tip_mas")
				};
				
				// Positions run from plus 0 to plus 6 in this array order, and each getter below
				// hard-codes one of them. Inserting a field anywhere but the end moves every later
				// field away from its getter.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			
			}
		
			public Par() {
				this("par", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));

			}
			
		
			
		
			public Long getIdParTem() throws InvalidRequest {
				return (Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
			}
				
			
			public Long getOptimistLock() throws InvalidRequest {
				return (Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
			}
				
			
			public Long getIdParGen() throws InvalidRequest {
				// Position 2 holds id_par_gen, the first of the five fields shared with
				// LisParNue.Par, where the same field sits at position 0.
				return (Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], false);
			}
				
			
			public String getCodParGen() throws InvalidRequest {
				// cod_par_gen is declared as ExchangeVariable_String, hence the String cast.
				return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], false);
			}
				
			
			public String getDesParGen() throws InvalidRequest {
				return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], false);
			}
				
			
			public Long getIdParTipMas() throws InvalidRequest {
				// id_par_tip_mas at position 5, two above its position in LisParNue.Par.
				return (Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 5], false);
			}
				
			
			public Long getCodUnidad() throws InvalidRequest {
				// cod_unidad at plus 6, the last position of this array.
				return (Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 6], false);
			}
				
			
			
		
		}
		
	

	}

	
	/**
	 * Same list shape as LisParModi, but its Par leaves out id_par_tem and optimist_lock, so the
	 * shared fields sit two positions lower.
	 */
	static class LisParNue extends ExchangeStructure {

		private int nInitialComplexDefinition;
	
		protected LisParNue(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure complexDefinitions[] = {
				new Par()
			};
			
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		
		}
	
		public LisParNue() {
			this("lis_par_nue", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));

		}
		
	
		
		public int getParCount() throws InvalidRequest {
			return readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
		}

		public Par getPar(int nInstance) throws InvalidRequest {
			// Indexes work as in the other lists' getPar, starting at 0.
			return (Par)readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(nInstance);
		}
		
	
		
	
	
		public static class Par extends ExchangeStructure {

			private int nInitialSimpleDefinition;
		
			protected Par(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable simpleDefinitions[] = {
					new ExchangeVariable_Long("id_par_gen", ", se inserta en CENOPE_CEI_PAR_GEN"),
					new ExchangeVariable_String("cod_par_gen", ""),
					new ExchangeVariable_String("des_par_gen", ""),
					new ExchangeVariable_Long("id_par_tip_mas", "", true),
					new ExchangeVariable_Long("cod_unidad", "en dependencia del valor de id_par_tip_mas")
				};
				
				// Positions: id_par_gen plus 0, cod_par_gen plus 1, des_par_gen plus 2,
				// id_par_tip_mas plus 3, cod_unidad plus 4. For example, getCodUnidad reads base
				// plus 4 here but base plus 6 in LisParModi.Par.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			
			}
		
			public Par() {
				// Passes true for both flags, like the other Par classes.
				this("par", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));

			}
			
		
			
		
			public Long getIdParGen() throws InvalidRequest {
				return (Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
			}
				
			
			public String getCodParGen() throws InvalidRequest {
				return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
			}
				
			
			public String getDesParGen() throws InvalidRequest {
				return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], false);
			}
				
			
			public Long getIdParTipMas() throws InvalidRequest {
				return (Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], false);
			}
				
			
			public Long getCodUnidad() throws InvalidRequest {
				// cod_unidad at plus 4, the last position of this array.
				return (Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], false);
			}
				
			
			
		
		}
		
	

	}

	
}
