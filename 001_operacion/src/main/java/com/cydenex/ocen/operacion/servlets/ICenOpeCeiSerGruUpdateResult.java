/*
 * Declares a result contract and a tree of nested ExchangeStructure classes that build a nested
 * update result: lists of ser elements holding gra lists, then cond lists, then val lists, with
 * each element carrying an id and an optimist_lock Long field. Each protected constructor
 * registers its child lists or fields with the superclass and keeps the base index it gets back.
 * Each public constructor fixes the node name and flags, then attaches a
 * StructureArrangerNudeImpl. Setters find a slot by base index plus a fixed offset, write, add or
 * remove an instance there, then call the matching update method on the definition at that same
 * index. An element reached through a modi list holds both a modi and a nue child list, while one
 * reached through a nue list holds only a nue list; the same-named classes in each branch are
 * therefore distinct types with different members.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Callers fill a result through the two setters below, each taking one of the top-level list
 * classes declared further down, so which setter is used fixes which nested branch of types
 * applies; both can raise InvalidResult.
 */
public interface ICenOpeCeiSerGruUpdateResult extends Result, IValidable {

	/**
	 * Takes a LisSerModi, whose Ser elements can hold both a lis_gra_modi and a lis_gra_nue list.
	 */
	public void setLisSerModi(LisSerModi lis_ser_modi) throws InvalidResult;

	/**
	 * Takes a LisSerNue, whose Ser is a different class from LisSerModi.Ser and offers only
	 * setLisGraNue.
	 */
	public void setLisSerNue(LisSerNue lis_ser_nue) throws InvalidResult;


	/**
	 * Root node named CenOpeCeiSerGruUpdate with no simple fields and two complex slots,
	 * lis_ser_modi then lis_ser_nue; its two setters have the same signatures as the interface's.
	 */
	public static class __CenOpeCeiSerGruUpdate__ extends ExchangeStructure {

		/**
		 * Base index returned when the two child prototypes were appended; offsets 0 and 1 from it
		 * select lis_ser_modi and lis_ser_nue, so a returned base of 3 would put lis_ser_modi at
		 * slot 3 and lis_ser_nue at slot 4.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeCeiSerGruUpdate__(String strName, boolean bRepeatable, boolean bMandatory) {
			// bMandatory is passed to the superclass second and bRepeatable third, the reverse of
			// the order in which this constructor declares them; every protected constructor in
			// this file does the same.
			super(strName, bMandatory, bRepeatable);
			// This local array is scoped to the constructor and only carries the prototypes into
			// appendComplexDefinitions; the complexDefinitions that the setters index is a member
			// this class does not declare, so it comes from ExchangeStructure.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[2];

			// Array order fixes the offsets: prototype 0 is read back with offset 0 and prototype
			// 1 with offset 1, so swapping these two lines would make each setter write into the
			// other's slot.
			complexDefinitions[0] = new LisSerModi();
			complexDefinitions[1] = new LisSerNue();
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeCeiSerGruUpdate__() {
			// Fixes the name and passes false for both flags; the arranger is attached only in
			// this public constructor, so an instance built through the protected constructor gets
			// none from this class.
			this("CenOpeCeiSerGruUpdate", false, false);

			// Built after the this(...) call returns, so the arranger wraps a structure whose
			// child definitions are already appended.
			StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
			writeArranger(arranger);
		}

		/**
		 * Fetches the slot at base + 0 for writing, hands the list to writeOnlyInstance, then
		 * calls updateComplexStructure on the definition at the same index.
		 */
		public void setLisSerModi(LisSerModi lis_ser_modi)
			throws InvalidResult {
			ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
			structureToModify.writeOnlyInstance(lis_ser_modi);
			// This index must stay equal to the one passed to readFinalStructureForWrite above;
			// changing only one would write to one slot and report on another.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Same three steps as setLisSerModi, applied at offset 1.
		 */
		public void setLisSerNue(LisSerNue lis_ser_nue)
			throws InvalidResult {
			ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 1);
			structureToModify.writeOnlyInstance(lis_ser_nue);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}

	}

	/**
	 * List wrapper around one repeatable Ser prototype; instead of writeOnlyInstance its methods
	 * add or remove Ser instances one at a time.
	 */
	public static class LisSerModi extends ExchangeStructure {

		/**
		 * Base index of the lone Ser prototype; both methods below use offset 0 from it.
		 */
		private int nInitialComplexDefinition;

		protected LisSerModi(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];

			complexDefinitions[0] = new Ser();
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public LisSerModi() {
			// Name lis_ser_modi with false for both flags, the values each list wrapper in this
			// file uses.
			this("lis_ser_modi", false, false);

			StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
			writeArranger(arranger);
		}

		/**
		 * Each call passes one Ser to addInstance on the slot at base + 0, then updates that
		 * slot's definition; only LisSerModi.Ser fits here, not LisSerNue.Ser.
		 */
		public void addSer(Ser ser)
			throws InvalidResult {
			ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
			structureToModify.addInstance(ser);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * nSerPos is handed unchanged to removeInstance, so the accepted range and the outcome for
		 * a negative or too-large position depend on that method.
		 */
		public void removeSer(int nSerPos)
			throws InvalidResult {
			ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
			structureToModify.removeInstance(nSerPos);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Element of lis_ser_modi with id_ser and optimist_lock fields and two child lists,
		 * lis_gra_modi at offset 0 and lis_gra_nue at offset 1.
		 */
		public static class Ser extends ExchangeStructure {

			/**
			 * Base index of the simple fields: id_ser at offset 0, optimist_lock at offset 1.
			 */
			private int nInitialSimpleDefinition;

			/**
			 * Kept apart from the simple base because simple and complex definitions are appended
			 * through separate methods and indexed through separate arrays, each with its own
			 * returned base.
			 */
			private int nInitialComplexDefinition;

			protected Ser(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// Fields are appended before the child lists; each append records its own base, so
				// the setters never mix the two sets of indexes.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[2];

				// Both fields are ExchangeVariable_Long built with the same empty second argument
				// and true third argument; the setters take a Long object rather than a primitive
				// long.
				simpleDefinitions[0] = new ExchangeVariable_Long("id_ser", "", true);
				simpleDefinitions[1] = new ExchangeVariable_Long("optimist_lock", "", true);
				this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

				ExchangeStructure[] complexDefinitions = new ExchangeStructure[2];

				// LisGraModi sits at complex offset 0 and LisGraNue at offset 1, matching
				// setLisGraModi and setLisGraNue below.
				complexDefinitions[0] = new LisGraModi();
				complexDefinitions[1] = new LisGraNue();
				this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public Ser() {
				// Called with bRepeatable true and bMandatory true, whereas the list wrappers
				// pass false for both.
				this("ser", true, true);

				// Same arranger step as in every public constructor, run once the name and flags
				// above are fixed.
				StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
				writeArranger(arranger);
			}

			/**
			 * Writes the lis_gra_modi slot through writeOnlyInstance; the argument type is this
			 * Ser's own nested LisGraModi, which no other branch shares.
			 */
			public void setLisGraModi(LisGraModi lis_gra_modi)
				throws InvalidResult {
				ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
				structureToModify.writeOnlyInstance(lis_gra_modi);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			/**
			 * Offset 1 holds lis_gra_nue; the nested LisGraNue here is the one declared inside
			 * this Ser, not the one inside LisSerNue.Ser.
			 */
			public void setLisGraNue(LisGraNue lis_gra_nue)
				throws InvalidResult {
				ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 1);
				structureToModify.writeOnlyInstance(lis_gra_nue);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
			}

			/**
			 * Writes id_ser into the definition at simple base + 0 with writeFieldValueObj, then
			 * calls updateSimpleStructure on that same definition; both steps must keep the same
			 * index.
			 */
			public void setIdSer(Long id_ser)
				throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_ser);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			/**
			 * optimist_lock sits at simple base + 1 in every element class here, while the id
			 * field at offset 0 changes name per level.
			 */
			public void setOptimistLock(Long optimist_lock)
				throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			/**
			 * List of Gra elements inside a modi Ser; its Gra holds both a lis_cond_nue and a
			 * lis_cond_modi list.
			 */
			public static class LisGraModi extends ExchangeStructure {

				/**
				 * Base index of the single Gra prototype, used with offset 0.
				 */
				private int nInitialComplexDefinition;

				protected LisGraModi(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];

					complexDefinitions[0] = new Gra();
					this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				}

				public LisGraModi() {
					// Fixed name lis_gra_modi, shared by no other class here.
					this("lis_gra_modi", false, false);

					StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
					writeArranger(arranger);
				}

				/**
				 * Takes LisGraModi.Gra only; a LisGraNue.Gra is a separate class and is rejected
				 * at compile time.
				 */
				public void addGra(Gra gra)
					throws InvalidResult {
					ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
					structureToModify.addInstance(gra);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
				}

				/**
				 * nGraPos goes straight to removeInstance on the slot at base + 0, followed by the
				 * usual update call.
				 */
				public void removeGra(int nGraPos)
					throws InvalidResult {
					ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
					structureToModify.removeInstance(nGraPos);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
				}

				/**
				 * Element of lis_gra_modi with id_gra and optimist_lock fields and two child lists
				 * ordered nue first, then modi, the reverse of the modi-then-nue order in
				 * LisSerModi.Ser.
				 */
				public static class Gra extends ExchangeStructure {

					/**
					 * Simple base for id_gra at offset 0 and optimist_lock at offset 1.
					 */
					private int nInitialSimpleDefinition;

					/**
					 * Complex base for lis_cond_nue at offset 0 and lis_cond_modi at offset 1.
					 */
					private int nInitialComplexDefinition;

					protected Gra(String strName, boolean bRepeatable, boolean bMandatory) {
						super(strName, bMandatory, bRepeatable);
						ExchangeVariable[] simpleDefinitions = new ExchangeVariable[2];

						// The id here is named id_gra, while the element above uses id_ser and the
						// one below id_gra_con.
						simpleDefinitions[0] = new ExchangeVariable_Long("id_gra", "", true);
						simpleDefinitions[1] = new ExchangeVariable_Long("optimist_lock", "", true);
						this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

						ExchangeStructure[] complexDefinitions = new ExchangeStructure[2];

						// LisCondNue is registered first, so setLisCondNue uses base + 0 and
						// setLisCondModi base + 1; reordering these lines would swap them.
						complexDefinitions[0] = new LisCondNue();
						complexDefinitions[1] = new LisCondModi();
						this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
					}

					public Gra() {
						this("gra", true, true);

						StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
						writeArranger(arranger);
					}

					/**
					 * Writes the nue cond list at complex offset 0.
					 */
					public void setLisCondNue(LisCondNue lis_cond_nue)
						throws InvalidResult {
						ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
						structureToModify.writeOnlyInstance(lis_cond_nue);
						updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
					}

					/**
					 * Writes the modi cond list at complex offset 1.
					 */
					public void setLisCondModi(LisCondModi lis_cond_modi)
						throws InvalidResult {
						ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 1);
						structureToModify.writeOnlyInstance(lis_cond_modi);
						updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
					}

					/**
					 * id_gra at simple offset 0, written and then updated at that same index.
					 */
					public void setIdGra(Long id_gra)
						throws InvalidResult {
						this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_gra);
						updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
					}

					/**
					 * optimist_lock at simple offset 1.
					 */
					public void setOptimistLock(Long optimist_lock)
						throws InvalidResult {
						this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
						updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
					}

					/**
					 * Nue list of Cond elements inside a modi Gra; being reached through a nue
					 * list, its Cond holds only lis_val_nue.
					 */
					public static class LisCondNue extends ExchangeStructure {

						private int nInitialComplexDefinition;

						protected LisCondNue(String strName, boolean bRepeatable, boolean bMandatory) {
							super(strName, bMandatory, bRepeatable);
							ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];

							// The Cond here is LisCondNue.Cond, not the two-list LisCondModi.Cond.
							complexDefinitions[0] = new Cond();
							this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
						}

						public LisCondNue() {
							// Fixed name lis_cond_nue with false for both flags.
							this("lis_cond_nue", false, false);

							StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
							writeArranger(arranger);
						}

						/**
						 * Adds one LisCondNue.Cond instance to the slot at base + 0.
						 */
						public void addCond(Cond cond)
							throws InvalidResult {
							ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
							structureToModify.addInstance(cond);
							updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
						}

						/**
						 * nCondPos is passed unchanged to removeInstance.
						 */
						public void removeCond(int nCondPos)
							throws InvalidResult {
							ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
							structureToModify.removeInstance(nCondPos);
							updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
						}

						/**
						 * Element with id_gra_con and optimist_lock and a single child list, so
						 * its only complex offset is 0.
						 */
						public static class Cond extends ExchangeStructure {

							/**
							 * Simple base for id_gra_con at offset 0 and optimist_lock at offset
							 * 1.
							 */
							private int nInitialSimpleDefinition;

							private int nInitialComplexDefinition;

							protected Cond(String strName, boolean bRepeatable, boolean bMandatory) {
								super(strName, bMandatory, bRepeatable);
								ExchangeVariable[] simpleDefinitions = new ExchangeVariable[2];

								// id_gra_con is the id of this level, distinct from id_gra one
								// level up.
								simpleDefinitions[0] = new ExchangeVariable_Long("id_gra_con", "", true);
								simpleDefinitions[1] = new ExchangeVariable_Long("optimist_lock", "", true);
								this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

								ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];

								// Only LisValNue is registered, so there is no setLisValModi on
								// this Cond.
								complexDefinitions[0] = new LisValNue();
								this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
							}

							public Cond() {
								// Element flags are true for both, as in every element class,
								// against false for the list wrappers.
								this("cond", true, true);

								StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
								writeArranger(arranger);
							}

							/**
							 * Writes the only child list, at complex base + 0.
							 */
							public void setLisValNue(LisValNue lis_val_nue)
								throws InvalidResult {
								ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
								structureToModify.writeOnlyInstance(lis_val_nue);
								updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
							}

							/**
							 * id_gra_con at simple offset 0.
							 */
							public void setIdGraCon(Long id_gra_con)
								throws InvalidResult {
								this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_gra_con);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
							}

							/**
							 * optimist_lock at simple offset 1.
							 */
							public void setOptimistLock(Long optimist_lock)
								throws InvalidResult {
								this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
							}

							/**
							 * Nue list of Val leaf elements for this Cond.
							 */
							public static class LisValNue extends ExchangeStructure {

								private int nInitialComplexDefinition;

								protected LisValNue(String strName, boolean bRepeatable, boolean bMandatory) {
									super(strName, bMandatory, bRepeatable);
									ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];

									complexDefinitions[0] = new Val();
									// Records the base index of the single Val prototype.
									this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
								}

								public LisValNue() {
									this("lis_val_nue", false, false);

									StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
									writeArranger(arranger);
								}

								/**
								 * Adds one Val to the slot at base + 0 and then updates it.
								 */
								public void addVal(Val val)
									throws InvalidResult {
									ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
									structureToModify.addInstance(val);
									updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
								}

								/**
								 * nValPos goes unchanged to removeInstance.
								 */
								public void removeVal(int nValPos)
									throws InvalidResult {
									ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
									structureToModify.removeInstance(nValPos);
									updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
								}

								/**
								 * Leaf element: two Long fields and no child lists, so it keeps
								 * only a simple base index and has no complex one.
								 */
								public static class Val extends ExchangeStructure {

									/**
									 * Base for id_gra_con_val at offset 0 and optimist_lock at
									 * offset 1.
									 */
									private int nInitialSimpleDefinition;

									protected Val(String strName, boolean bRepeatable, boolean bMandatory) {
										super(strName, bMandatory, bRepeatable);
										ExchangeVariable[] simpleDefinitions = new ExchangeVariable[2];

										// id_gra_con_val is the id name at this deepest level.
										simpleDefinitions[0] = new ExchangeVariable_Long("id_gra_con_val", "", true);
										simpleDefinitions[1] = new ExchangeVariable_Long("optimist_lock", "", true);
										this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
									}

									public Val() {
										// Name val with true for both flags, matching the other
										// element classes.
										this("val", true, true);

										StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
										writeArranger(arranger);
									}

									/**
									 * Writes id_gra_con_val at offset 0, then updates that
									 * definition.
									 */
									public void setIdGraConVal(Long id_gra_con_val)
										throws InvalidResult {
										this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_gra_con_val);
										updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
									}

									/**
									 * optimist_lock at offset 1, with the same write-then-update
									 * pair.
									 */
									public void setOptimistLock(Long optimist_lock)
										throws InvalidResult {
										this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
										updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
									}

								}

							}

						}

					}

					/**
					 * Modi list of Cond elements; its Cond differs from LisCondNue.Cond by adding
					 * lis_val_modi at offset 1.
					 */
					public static class LisCondModi extends ExchangeStructure {

						/**
						 * Base index of the single Cond prototype.
						 */
						private int nInitialComplexDefinition;

						protected LisCondModi(String strName, boolean bRepeatable, boolean bMandatory) {
							super(strName, bMandatory, bRepeatable);
							ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];

							complexDefinitions[0] = new Cond();
							this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
						}

						public LisCondModi() {
							// Fixed name lis_cond_modi with false for both flags.
							this("lis_cond_modi", false, false);

							StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
							writeArranger(arranger);
						}

						/**
						 * Takes LisCondModi.Cond, the two-list variant; a LisCondNue.Cond does not
						 * fit here.
						 */
						public void addCond(Cond cond)
							throws InvalidResult {
							ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
							structureToModify.addInstance(cond);
							updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
						}

						/**
						 * Removes by position through removeInstance, then updates the slot at
						 * base + 0.
						 */
						public void removeCond(int nCondPos)
							throws InvalidResult {
							ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
							structureToModify.removeInstance(nCondPos);
							updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
						}

						/**
						 * Element reached through a modi list, so it holds both lis_val_nue and
						 * lis_val_modi next to id_gra_con and optimist_lock.
						 */
						public static class Cond extends ExchangeStructure {

							private int nInitialSimpleDefinition;

							/**
							 * Complex base for lis_val_nue at offset 0 and lis_val_modi at offset
							 * 1.
							 */
							private int nInitialComplexDefinition;

							protected Cond(String strName, boolean bRepeatable, boolean bMandatory) {
								super(strName, bMandatory, bRepeatable);
								ExchangeVariable[] simpleDefinitions = new ExchangeVariable[2];

								// Same two field names and offsets as LisCondNue.Cond, so the id
								// setters behave alike in both.
								simpleDefinitions[0] = new ExchangeVariable_Long("id_gra_con", "", true);
								simpleDefinitions[1] = new ExchangeVariable_Long("optimist_lock", "", true);
								this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

								ExchangeStructure[] complexDefinitions = new ExchangeStructure[2];

								// Two child prototypes, nue at 0 and modi at 1, against one in the
								// Cond of lis_cond_nue.
								complexDefinitions[0] = new LisValNue();
								complexDefinitions[1] = new LisValModi();
								this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
							}

							public Cond() {
								this("cond", true, true);

								StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
								writeArranger(arranger);
							}

							/**
							 * Writes lis_val_nue at complex offset 0.
							 */
							public void setLisValNue(LisValNue lis_val_nue)
								throws InvalidResult {
								ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
								structureToModify.writeOnlyInstance(lis_val_nue);
								updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
							}

							/**
							 * Writes lis_val_modi at complex offset 1.
							 */
							public void setLisValModi(LisValModi lis_val_modi)
								throws InvalidResult {
								ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 1);
								structureToModify.writeOnlyInstance(lis_val_modi);
								updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
							}

							/**
							 * id_gra_con at simple offset 0.
							 */
							public void setIdGraCon(Long id_gra_con)
								throws InvalidResult {
								this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_gra_con);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
							}

							/**
							 * optimist_lock at simple offset 1.
							 */
							public void setOptimistLock(Long optimist_lock)
								throws InvalidResult {
								this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
							}

							/**
							 * Nue list of Val elements inside a modi Cond; its Val is another
							 * class from the Val under LisValModi.
							 */
							public static class LisValNue extends ExchangeStructure {

								private int nInitialComplexDefinition;

								protected LisValNue(String strName, boolean bRepeatable, boolean bMandatory) {
									super(strName, bMandatory, bRepeatable);
									ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];

									complexDefinitions[0] = new Val();
									// Base of the single Val prototype.
									this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
								}

								public LisValNue() {
									this("lis_val_nue", false, false);

									StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
									writeArranger(arranger);
								}

								/**
								 * Adds one LisValNue.Val to the slot at base + 0.
								 */
								public void addVal(Val val)
									throws InvalidResult {
									ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
									structureToModify.addInstance(val);
									updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
								}

								/**
								 * nValPos is passed unchanged to removeInstance.
								 */
								public void removeVal(int nValPos)
									throws InvalidResult {
									ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
									structureToModify.removeInstance(nValPos);
									updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
								}

								/**
								 * Leaf with id_gra_con_val and optimist_lock only.
								 */
								public static class Val extends ExchangeStructure {

									private int nInitialSimpleDefinition;

									protected Val(String strName, boolean bRepeatable, boolean bMandatory) {
										super(strName, bMandatory, bRepeatable);
										ExchangeVariable[] simpleDefinitions = new ExchangeVariable[2];

										// Same field names and offsets as every Val in this file.
										simpleDefinitions[0] = new ExchangeVariable_Long("id_gra_con_val", "", true);
										simpleDefinitions[1] = new ExchangeVariable_Long("optimist_lock", "", true);
										this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
									}

									public Val() {
										this("val", true, true);

										StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
										writeArranger(arranger);
									}

									/**
									 * id_gra_con_val at simple offset 0.
									 */
									public void setIdGraConVal(Long id_gra_con_val)
										throws InvalidResult {
										this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_gra_con_val);
										updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
									}

									/**
									 * optimist_lock at simple offset 1.
									 */
									public void setOptimistLock(Long optimist_lock)
										throws InvalidResult {
										this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
										updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
									}

								}

							}

							/**
							 * Modi list of Val elements; its Val has the same two fields as the
							 * nue Val but is a separate class, so the two are not interchangeable.
							 */
							public static class LisValModi extends ExchangeStructure {

								private int nInitialComplexDefinition;

								protected LisValModi(String strName, boolean bRepeatable, boolean bMandatory) {
									super(strName, bMandatory, bRepeatable);
									ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];

									complexDefinitions[0] = new Val();
									// Base of the single Val prototype.
									this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
								}

								public LisValModi() {
									// Fixed name lis_val_modi, used only here.
									this("lis_val_modi", false, false);

									StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
									writeArranger(arranger);
								}

								/**
								 * Adds one LisValModi.Val instance at base + 0.
								 */
								public void addVal(Val val)
									throws InvalidResult {
									ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
									structureToModify.addInstance(val);
									updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
								}

								/**
								 * nValPos is passed unchanged to removeInstance.
								 */
								public void removeVal(int nValPos)
									throws InvalidResult {
									ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
									structureToModify.removeInstance(nValPos);
									updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
								}

								/**
								 * Leaf class for lis_val_modi entries, with no child lists.
								 */
								public static class Val extends ExchangeStructure {

									private int nInitialSimpleDefinition;

									protected Val(String strName, boolean bRepeatable, boolean bMandatory) {
										super(strName, bMandatory, bRepeatable);
										ExchangeVariable[] simpleDefinitions = new ExchangeVariable[2];

										// id_gra_con_val at offset 0 and optimist_lock at offset
										// 1.
										simpleDefinitions[0] = new ExchangeVariable_Long("id_gra_con_val", "", true);
										simpleDefinitions[1] = new ExchangeVariable_Long("optimist_lock", "", true);
										this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
									}

									public Val() {
										this("val", true, true);

										StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
										writeArranger(arranger);
									}

									/**
									 * Writes id_gra_con_val, then updates the same definition.
									 */
									public void setIdGraConVal(Long id_gra_con_val)
										throws InvalidResult {
										this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_gra_con_val);
										updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
									}

									/**
									 * Writes optimist_lock, then updates the same definition.
									 */
									public void setOptimistLock(Long optimist_lock)
										throws InvalidResult {
										this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
										updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
									}

								}

							}

						}

					}

				}

			}

			/**
			 * Nue gra list inside a modi Ser; from here down each element holds only a nue list,
			 * ending at Val.
			 */
			public static class LisGraNue extends ExchangeStructure {

				/**
				 * Base of the single Gra prototype.
				 */
				private int nInitialComplexDefinition;

				protected LisGraNue(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];

					complexDefinitions[0] = new Gra();
					this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				}

				public LisGraNue() {
					// Same name lis_gra_nue as the list inside LisSerNue.Ser, though the classes
					// are distinct.
					this("lis_gra_nue", false, false);

					StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
					writeArranger(arranger);
				}

				/**
				 * Takes this branch's LisGraNue.Gra, not LisGraModi.Gra.
				 */
				public void addGra(Gra gra)
					throws InvalidResult {
					ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
					structureToModify.addInstance(gra);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
				}

				/**
				 * nGraPos is passed unchanged to removeInstance.
				 */
				public void removeGra(int nGraPos)
					throws InvalidResult {
					ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
					structureToModify.removeInstance(nGraPos);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
				}

				/**
				 * Unlike LisGraModi.Gra, this element has a single child list, so setLisCondNue
				 * uses offset 0 and there is no setLisCondModi.
				 */
				public static class Gra extends ExchangeStructure {

					private int nInitialSimpleDefinition;

					/**
					 * Complex base for the lone lis_cond_nue slot.
					 */
					private int nInitialComplexDefinition;

					protected Gra(String strName, boolean bRepeatable, boolean bMandatory) {
						super(strName, bMandatory, bRepeatable);
						ExchangeVariable[] simpleDefinitions = new ExchangeVariable[2];

						// Same id_gra and optimist_lock fields as the modi Gra.
						simpleDefinitions[0] = new ExchangeVariable_Long("id_gra", "", true);
						simpleDefinitions[1] = new ExchangeVariable_Long("optimist_lock", "", true);
						this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

						ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];

						// Only one prototype is registered here.
						complexDefinitions[0] = new LisCondNue();
						this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
					}

					public Gra() {
						this("gra", true, true);

						StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
						writeArranger(arranger);
					}

					/**
					 * Writes lis_cond_nue at complex offset 0.
					 */
					public void setLisCondNue(LisCondNue lis_cond_nue)
						throws InvalidResult {
						ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
						structureToModify.writeOnlyInstance(lis_cond_nue);
						updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
					}

					/**
					 * id_gra at simple offset 0.
					 */
					public void setIdGra(Long id_gra)
						throws InvalidResult {
						this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_gra);
						updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
					}

					/**
					 * optimist_lock at simple offset 1.
					 */
					public void setOptimistLock(Long optimist_lock)
						throws InvalidResult {
						this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
						updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
					}

					/**
					 * Nue list of Cond elements under a nue Gra.
					 */
					public static class LisCondNue extends ExchangeStructure {

						private int nInitialComplexDefinition;

						protected LisCondNue(String strName, boolean bRepeatable, boolean bMandatory) {
							super(strName, bMandatory, bRepeatable);
							ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];

							complexDefinitions[0] = new Cond();
							// Base of the single Cond prototype.
							this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
						}

						public LisCondNue() {
							this("lis_cond_nue", false, false);

							StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
							writeArranger(arranger);
						}

						/**
						 * Adds one Cond of this branch at base + 0.
						 */
						public void addCond(Cond cond)
							throws InvalidResult {
							ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
							structureToModify.addInstance(cond);
							updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
						}

						/**
						 * nCondPos is passed unchanged to removeInstance.
						 */
						public void removeCond(int nCondPos)
							throws InvalidResult {
							ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
							structureToModify.removeInstance(nCondPos);
							updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
						}

						/**
						 * Element with id_gra_con, optimist_lock and only lis_val_nue.
						 */
						public static class Cond extends ExchangeStructure {

							private int nInitialSimpleDefinition;

							private int nInitialComplexDefinition;

							protected Cond(String strName, boolean bRepeatable, boolean bMandatory) {
								super(strName, bMandatory, bRepeatable);
								ExchangeVariable[] simpleDefinitions = new ExchangeVariable[2];

								simpleDefinitions[0] = new ExchangeVariable_Long("id_gra_con", "", true);
								simpleDefinitions[1] = new ExchangeVariable_Long("optimist_lock", "", true);
								// Simple base for the two Long fields.
								this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

								ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];

								complexDefinitions[0] = new LisValNue();
								// Complex base for the single lis_val_nue slot.
								this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
							}

							public Cond() {
								this("cond", true, true);

								StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
								writeArranger(arranger);
							}

							/**
							 * Writes lis_val_nue at complex offset 0.
							 */
							public void setLisValNue(LisValNue lis_val_nue)
								throws InvalidResult {
								ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
								structureToModify.writeOnlyInstance(lis_val_nue);
								updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
							}

							/**
							 * id_gra_con at simple offset 0.
							 */
							public void setIdGraCon(Long id_gra_con)
								throws InvalidResult {
								this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_gra_con);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
							}

							/**
							 * optimist_lock at simple offset 1.
							 */
							public void setOptimistLock(Long optimist_lock)
								throws InvalidResult {
								this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
							}

							/**
							 * Nue list of Val leaves in this branch.
							 */
							public static class LisValNue extends ExchangeStructure {

								private int nInitialComplexDefinition;

								protected LisValNue(String strName, boolean bRepeatable, boolean bMandatory) {
									super(strName, bMandatory, bRepeatable);
									ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];

									complexDefinitions[0] = new Val();
									// Base of the single Val prototype.
									this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
								}

								public LisValNue() {
									this("lis_val_nue", false, false);

									StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
									writeArranger(arranger);
								}

								/**
								 * Adds one Val of this branch at base + 0.
								 */
								public void addVal(Val val)
									throws InvalidResult {
									ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
									structureToModify.addInstance(val);
									updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
								}

								/**
								 * nValPos is passed unchanged to removeInstance.
								 */
								public void removeVal(int nValPos)
									throws InvalidResult {
									ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
									structureToModify.removeInstance(nValPos);
									updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
								}

								/**
								 * Leaf with id_gra_con_val and optimist_lock.
								 */
								public static class Val extends ExchangeStructure {

									private int nInitialSimpleDefinition;

									protected Val(String strName, boolean bRepeatable, boolean bMandatory) {
										super(strName, bMandatory, bRepeatable);
										ExchangeVariable[] simpleDefinitions = new ExchangeVariable[2];

										// Offsets 0 and 1, as in every Val.
										simpleDefinitions[0] = new ExchangeVariable_Long("id_gra_con_val", "", true);
										simpleDefinitions[1] = new ExchangeVariable_Long("optimist_lock", "", true);
										this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
									}

									public Val() {
										this("val", true, true);

										StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
										writeArranger(arranger);
									}

									/**
									 * id_gra_con_val at simple offset 0.
									 */
									public void setIdGraConVal(Long id_gra_con_val)
										throws InvalidResult {
										this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_gra_con_val);
										updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
									}

									/**
									 * optimist_lock at simple offset 1.
									 */
									public void setOptimistLock(Long optimist_lock)
										throws InvalidResult {
										this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
										updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
									}

								}

							}

						}

					}

				}

			}

		}

	}

	/**
	 * Top-level nue list of Ser elements, written through the root's setLisSerNue at offset 1;
	 * every class beneath it belongs to the nue-only chain.
	 */
	public static class LisSerNue extends ExchangeStructure {

		/**
		 * Base of the single Ser prototype.
		 */
		private int nInitialComplexDefinition;

		protected LisSerNue(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];

			complexDefinitions[0] = new Ser();
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public LisSerNue() {
			// Fixed name lis_ser_nue with false for both flags.
			this("lis_ser_nue", false, false);

			StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
			writeArranger(arranger);
		}

		/**
		 * Takes LisSerNue.Ser only; LisSerModi.Ser is a separate class.
		 */
		public void addSer(Ser ser)
			throws InvalidResult {
			ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
			structureToModify.addInstance(ser);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * nSerPos is passed unchanged to removeInstance.
		 */
		public void removeSer(int nSerPos)
			throws InvalidResult {
			ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
			structureToModify.removeInstance(nSerPos);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Element of lis_ser_nue with id_ser and optimist_lock and a single child list.
		 */
		public static class Ser extends ExchangeStructure {

			private int nInitialSimpleDefinition;

			/**
			 * Complex base for the lone lis_gra_nue slot.
			 */
			private int nInitialComplexDefinition;

			protected Ser(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[2];

				// Same two fields and offsets as LisSerModi.Ser.
				simpleDefinitions[0] = new ExchangeVariable_Long("id_ser", "", true);
				simpleDefinitions[1] = new ExchangeVariable_Long("optimist_lock", "", true);
				this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

				ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];

				// With only LisGraNue registered, complex offset 0 here is the nue list, whereas
				// in LisSerModi.Ser offset 0 is the modi list.
				complexDefinitions[0] = new LisGraNue();
				this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public Ser() {
				this("ser", true, true);

				StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
				writeArranger(arranger);
			}

			/**
			 * Writes lis_gra_nue at complex offset 0.
			 */
			public void setLisGraNue(LisGraNue lis_gra_nue)
				throws InvalidResult {
				ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
				structureToModify.writeOnlyInstance(lis_gra_nue);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			/**
			 * id_ser at simple offset 0.
			 */
			public void setIdSer(Long id_ser)
				throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_ser);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			/**
			 * optimist_lock at simple offset 1.
			 */
			public void setOptimistLock(Long optimist_lock)
				throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			/**
			 * Nue gra list inside a nue Ser.
			 */
			public static class LisGraNue extends ExchangeStructure {

				private int nInitialComplexDefinition;

				protected LisGraNue(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];

					complexDefinitions[0] = new Gra();
					// Base of the single Gra prototype.
					this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				}

				public LisGraNue() {
					this("lis_gra_nue", false, false);

					StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
					writeArranger(arranger);
				}

				/**
				 * Adds one Gra of this branch at base + 0.
				 */
				public void addGra(Gra gra)
					throws InvalidResult {
					ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
					structureToModify.addInstance(gra);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
				}

				/**
				 * nGraPos is passed unchanged to removeInstance.
				 */
				public void removeGra(int nGraPos)
					throws InvalidResult {
					ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
					structureToModify.removeInstance(nGraPos);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
				}

				/**
				 * Element with id_gra, optimist_lock and only lis_cond_nue.
				 */
				public static class Gra extends ExchangeStructure {

					private int nInitialSimpleDefinition;

					private int nInitialComplexDefinition;

					protected Gra(String strName, boolean bRepeatable, boolean bMandatory) {
						super(strName, bMandatory, bRepeatable);
						ExchangeVariable[] simpleDefinitions = new ExchangeVariable[2];

						simpleDefinitions[0] = new ExchangeVariable_Long("id_gra", "", true);
						simpleDefinitions[1] = new ExchangeVariable_Long("optimist_lock", "", true);
						this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

						ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];

						complexDefinitions[0] = new LisCondNue();
						// Complex base for the single child list.
						this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
					}

					public Gra() {
						this("gra", true, true);

						StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
						writeArranger(arranger);
					}

					/**
					 * Writes lis_cond_nue at complex offset 0.
					 */
					public void setLisCondNue(LisCondNue lis_cond_nue)
						throws InvalidResult {
						ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
						structureToModify.writeOnlyInstance(lis_cond_nue);
						updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
					}

					/**
					 * id_gra at simple offset 0.
					 */
					public void setIdGra(Long id_gra)
						throws InvalidResult {
						this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_gra);
						updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
					}

					/**
					 * optimist_lock at simple offset 1.
					 */
					public void setOptimistLock(Long optimist_lock)
						throws InvalidResult {
						this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
						updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
					}

					/**
					 * Nue list of Cond elements under this branch's Gra.
					 */
					public static class LisCondNue extends ExchangeStructure {

						private int nInitialComplexDefinition;

						protected LisCondNue(String strName, boolean bRepeatable, boolean bMandatory) {
							super(strName, bMandatory, bRepeatable);
							ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];

							complexDefinitions[0] = new Cond();
							// Base of the single Cond prototype.
							this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
						}

						public LisCondNue() {
							this("lis_cond_nue", false, false);

							StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
							writeArranger(arranger);
						}

						/**
						 * Adds one Cond of this branch at base + 0.
						 */
						public void addCond(Cond cond)
							throws InvalidResult {
							ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
							structureToModify.addInstance(cond);
							updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
						}

						/**
						 * nCondPos is passed unchanged to removeInstance.
						 */
						public void removeCond(int nCondPos)
							throws InvalidResult {
							ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
							structureToModify.removeInstance(nCondPos);
							updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
						}

						/**
						 * Element with id_gra_con, optimist_lock and only lis_val_nue.
						 */
						public static class Cond extends ExchangeStructure {

							private int nInitialSimpleDefinition;

							private int nInitialComplexDefinition;

							protected Cond(String strName, boolean bRepeatable, boolean bMandatory) {
								super(strName, bMandatory, bRepeatable);
								ExchangeVariable[] simpleDefinitions = new ExchangeVariable[2];

								simpleDefinitions[0] = new ExchangeVariable_Long("id_gra_con", "", true);
								simpleDefinitions[1] = new ExchangeVariable_Long("optimist_lock", "", true);
								// Simple base for the two Long fields.
								this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

								ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];

								complexDefinitions[0] = new LisValNue();
								// Complex base for the lone lis_val_nue slot.
								this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
							}

							public Cond() {
								this("cond", true, true);

								StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
								writeArranger(arranger);
							}

							/**
							 * Writes lis_val_nue at complex offset 0.
							 */
							public void setLisValNue(LisValNue lis_val_nue)
								throws InvalidResult {
								ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
								structureToModify.writeOnlyInstance(lis_val_nue);
								updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
							}

							/**
							 * id_gra_con at simple offset 0.
							 */
							public void setIdGraCon(Long id_gra_con)
								throws InvalidResult {
								this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_gra_con);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
							}

							/**
							 * optimist_lock at simple offset 1.
							 */
							public void setOptimistLock(Long optimist_lock)
								throws InvalidResult {
								this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
							}

							/**
							 * Deepest nue list in the nue-only chain.
							 */
							public static class LisValNue extends ExchangeStructure {

								private int nInitialComplexDefinition;

								protected LisValNue(String strName, boolean bRepeatable, boolean bMandatory) {
									super(strName, bMandatory, bRepeatable);
									ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];

									complexDefinitions[0] = new Val();
									// Base of the single Val prototype.
									this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
								}

								public LisValNue() {
									this("lis_val_nue", false, false);

									StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
									writeArranger(arranger);
								}

								/**
								 * Adds one Val at base + 0.
								 */
								public void addVal(Val val)
									throws InvalidResult {
									ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
									structureToModify.addInstance(val);
									updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
								}

								/**
								 * nValPos is passed unchanged to removeInstance.
								 */
								public void removeVal(int nValPos)
									throws InvalidResult {
									ExchangeStructure structureToModify = readFinalStructureForWrite(nInitialComplexDefinition + 0);
									structureToModify.removeInstance(nValPos);
									updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
								}

								/**
								 * Leaf of the nue-only chain, with no child lists.
								 */
								public static class Val extends ExchangeStructure {

									private int nInitialSimpleDefinition;

									protected Val(String strName, boolean bRepeatable, boolean bMandatory) {
										super(strName, bMandatory, bRepeatable);
										ExchangeVariable[] simpleDefinitions = new ExchangeVariable[2];

										// id_gra_con_val at offset 0 and optimist_lock at offset
										// 1.
										simpleDefinitions[0] = new ExchangeVariable_Long("id_gra_con_val", "", true);
										simpleDefinitions[1] = new ExchangeVariable_Long("optimist_lock", "", true);
										this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
									}

									public Val() {
										this("val", true, true);

										StructureArrangerNudeImpl arranger = new StructureArrangerNudeImpl(this);
										writeArranger(arranger);
									}

									/**
									 * Writes id_gra_con_val, then updates that definition.
									 */
									public void setIdGraConVal(Long id_gra_con_val)
										throws InvalidResult {
										this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_gra_con_val);
										updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
									}

									/**
									 * Writes optimist_lock, then updates that definition.
									 */
									public void setOptimistLock(Long optimist_lock)
										throws InvalidResult {
										this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
										updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
									}

								}

							}

						}

					}

				}

			}

		}

	}

}
