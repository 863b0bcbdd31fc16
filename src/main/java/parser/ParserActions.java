/*
 * Turns each reduction of a table-driven LR parse into an abstract syntax tree node, so that a
 * finished parse yields one Entry: either an ApiEntry around a list of blocks or an
 * ExpressionEntry around a single expression. The lr_parser calls performAction once per reduction
 * with the production number. Each case reads the right-hand-side values from the stack by offset
 * from the top, builds a new node or forwards an existing one, and wraps it in a Symbol made by
 * the owning TableParser's factory. Lists grow by mutating one list object across repeated
 * reductions, appending in left-recursive rules and prepending in right-recursive ones. Production
 * 0 accepts the input, and an unknown production number raises an exception.
 */
package parser;

import ast.AbsExpr;
import ast.AdtSortDecl;
import ast.AndExpr;
import ast.ApiEntry;
import ast.ArgC;
import ast.ArgTypeC;
import ast.BinLitExpr;
import ast.BitAndExpr;
import ast.BitOrExpr;
import ast.BitXorExpr;
import ast.Block;
import ast.BlockApi;
import ast.BoolType;
import ast.BracedExpr;
import ast.CastExpr;
import ast.ConstFunDecl;
import ast.ConstLeaf;
import ast.ConstantDecl;
import ast.ConstantsBlock;
import ast.CtorDecl;
import ast.DecLitExpr;
import ast.DeclBinder;
import ast.DeclConstC;
import ast.DeclConstantC;
import ast.DeclCtorC;
import ast.DeclFunC;
import ast.DeclPredC;
import ast.DeclSingleVarC;
import ast.DeclSortC;
import ast.ExpressionEntry;
import ast.DivExpr;
import ast.DotExpr;
import ast.EqRelSym;
import ast.EquivExpr;
import ast.ExConstantsBlock;
import ast.ExConstantsSec;
import ast.ExistentialConstantsSec;
import ast.ExistentialQuant;
import ast.ExprArg;
import ast.ExprBody;
import ast.Expression;
import ast.ExpressionBlock;
import ast.FalseExpr;
import ast.FormalArgList;
import ast.FormalArgsC;
import ast.FullFunDecl;
import ast.FunOption;
import ast.FunctionsBlock;
import ast.GeqRelSym;
import ast.GtRelSym;
import ast.HexLitExpr;
import ast.IdentInterpBlock;
import ast.IfThenElseExpr;
import ast.ImpliedByExpr;
import ast.ImpliesExpr;
import ast.InfLower;
import ast.InfUpper;
import ast.IntType;
import ast.InterpBlockC;
import ast.InterpolantsBlock;
import ast.IntervalLower;
import ast.IntervalType;
import ast.IntervalUpper;
import ast.LabeledExpr;
import ast.LeqRelSym;
import ast.ListArgC;
import ast.ListArgTypeC;
import ast.ListBlock;
import ast.ListDeclConstantC;
import ast.ListDeclCtorC;
import ast.ListDeclFunC;
import ast.ListDeclPredC;
import ast.ListDeclSortC;
import ast.ListDeclVarC;
import ast.ListFunOption;
import ast.ListIdent;
import ast.ListInterpBlockC;
import ast.ListPredOption;
import ast.LtRelSym;
import ast.MinusExpr;
import ast.ModType;
import ast.IdentExpr;
import ast.MultExpr;
import ast.MultiDeclBinder;
import ast.NamedTypeArg;
import ast.Api;
import ast.NatType;
import ast.NegMatchPredOption;
import ast.NegNumLower;
import ast.NegNumUpper;
import ast.NoArgs;
import ast.NoBody;
import ast.NoFormalArgs;
import ast.NoMatchPredOption;
import ast.NotEqRelSym;
import ast.NotExpr;
import ast.NullConstantsSec;
import ast.NumLiteral;
import ast.NumLower;
import ast.NumUpper;
import ast.OptBody;
import ast.OptFormalArgs;
import ast.OrExpr;
import ast.PartialFunOption;
import ast.PlainSortDecl;
import ast.PlusExpr;
import ast.PowExpr;
import ast.PredDecl;
import ast.PredOption;
import ast.PredecessorExpr;
import ast.PredicatesBlock;
import ast.Quant;
import ast.QuantifiedExpr;
import ast.RelSym;
import ast.RelationExpr;
import ast.RelationalFunOption;
import ast.Entry;
import ast.SignedBvType;
import ast.SingleDeclBinder;
import ast.SingleVarBinderExpr;
import ast.SortType;
import ast.SortsBlock;
import ast.SuccessorExpr;
import ast.DeclVarC;
import ast.TypedVarDecl;
import ast.TriggerExpr;
import ast.TrueExpr;
import ast.Type;
import ast.TypeOnlyArg;
import ast.TypedConstDecl;
import ast.TypedExpr;
import ast.TypedVarsDecl;
import ast.UnaryMinusExpr;
import ast.UnaryPlusExpr;
import ast.UniversalConstantsSec;
import ast.UniversalQuant;
import ast.UnsignedBvType;
import ast.WithArgs;
import ast.WithFormalArgs;

import java.util.Stack;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

/**
 * Package-private, so only code in package parser can create one. Each instance stays bound to the
 * TableParser passed to its constructor.
 */
class ParserActions
{
    /**
     * Supplies the symbol factory that creates every Symbol returned below. The field is final, so
     * an instance never switches parsers.
     */
    private final TableParser tableParser;
    ParserActions(TableParser tableParser) { this.tableParser = tableParser; }
/**
 * Runs the semantic action for one grammar reduction. The lr_parser calls this after it matches
 * the right-hand side of production action_num. Those symbols are still on the stack, the last one
 * at index tos (the top) and the k-th before it at tos-k. Cases only read them: the parser pops
 * them afterwards and pushes the returned Symbol, so no case may pop or push on its own. The
 * integer passed to newSymbol is the id of the left-hand nonterminal in the parse table's
 * numbering; the goto lookup takes the left-hand side from the production table, not from it.
 */
public final Symbol performAction(int action_num, lr_parser parser, Stack stack, int tos)
{
    // Each case number is a production index in the parse table, and each case reads stack slots
    // that match that production's length. If a case number and a production disagree, the wrong
    // node is built or a cast fails. Every case declares RESULT as null, assigns it and returns
    // it, so no case falls through to the next.
    switch (action_num) {
            case 0 :
            {
                Symbol    RESULT =null;
                // Reads tos-1 rather than the top, because in this start production one symbol
                // follows the Entry. That Entry value becomes the value of the whole parse.
                Entry start_val = (Entry)((Symbol)stack.elementAt(tos-1)).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("$START", 0, start_val);
                // done_parsing tells lr_parser to leave its parse loop after this reduction. The
                // Symbol returned here, carrying the Entry built by case 1 or 2, is then what the
                // parse returns.
                parser.done_parsing();
                return RESULT;
            }
            case 1 :
            {
                Symbol    RESULT =null;
               // Both Entry rules (this one and case 2) have a single value on top. Here that
               // value is an Api, such as the BlockApi built by case 3.
               Api n  = (Api) ((Symbol)stack.peek()).value;
               RESULT = this.tableParser.getSymbolFactory().newSymbol("Entry", 0, new ApiEntry(n));
                return RESULT;
            }
            case 2 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Entry", 0,new ExpressionEntry(a));
                return RESULT;
            }
            case 3 :
            {
                Symbol    RESULT =null;
                ListBlock b  = (ListBlock) ((Symbol)stack.peek()).value;
                // Wraps the finished block list. The list is empty when case 4 created it and no
                // block followed.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("API", 1, new BlockApi(b));
                return RESULT;
            }
            case 4 :
            {
                Symbol    RESULT =null;
               // Empty alternative of the left-recursive block list. This fresh list is the one
               // object that case 5 later appends to, so an input with no blocks still yields a
               // ListBlock and not null.
               ListBlock l= new ListBlock();
                    RESULT= this.tableParser.getSymbolFactory().newSymbol("ListBlock", 2, l);
                return RESULT;
            }
            case 5 :
            {
                Symbol    RESULT =null;
                // The list built so far is one below the top and the new block is on top. The same
                // list object is mutated and then wrapped again, so blocks B1 B2 B3 reduce as [],
                // then [B1], then [B1,B2], then [B1,B2,B3], all one object.
                ListBlock l  = (ListBlock) ((Symbol)stack.elementAt(tos-1)).value;
               Block b = (Block) ((Symbol)stack.peek()).value;
            l.addLast(b);
               RESULT= this.tableParser.getSymbolFactory().newSymbol("ListBlock", 2, l);
                return RESULT;
            }
            case 6 :
            {
                Symbol    RESULT =null;
                // The expression is at tos-1 because one symbol follows it in this block rule.
                // Reading peek() instead would take that trailing symbol's value.
                Expression e  = (Expression) ((Symbol)stack.elementAt(tos-1)).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Block", 3, new ExpressionBlock(e));
                return RESULT;
            }
            case 7 :
            {
                Symbol    RESULT =null;
                // Cases 7 to 12 each read their section's list one below the top, so each of these
                // block rules ends in one unread symbol. The block class (sorts, functions,
                // constants, predicates or interpolants) is chosen by which production matched,
                // not by the list's contents.
                ListDeclSortC d  = (ListDeclSortC) ((Symbol)stack.elementAt(tos-1)).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Block", 3, new SortsBlock(d));
                return RESULT;
            }
            case 8 :
            {
                Symbol    RESULT =null;
                ListDeclFunC c  = (ListDeclFunC) ((Symbol)stack.elementAt(tos-1)).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Block", 3, new FunctionsBlock(c));
                return RESULT;
            }
            case 9 :
            {
                Symbol    RESULT =null;
                // The section kind is at tos-3 and the constant list at tos-1, with one unread
                // symbol between them and one after. ExConstantsBlock keeps the kind node from
                // case 13, 14 or 15 next to the list, while case 10 builds a ConstantsBlock that
                // has no kind at all.
                ExConstantsSec a  = (ExConstantsSec) ((Symbol)stack.elementAt(tos-3)).value;
                ListDeclConstantC b  = (ListDeclConstantC) ((Symbol)stack.elementAt(tos-1)).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Block", 3, new ExConstantsBlock(a,b));
                return RESULT;
            }
            case 10 :
            {
                Symbol    RESULT =null;
                ListDeclConstantC a  = (ListDeclConstantC) ((Symbol)stack.elementAt(tos-1)).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Block", 3, new ConstantsBlock(a));
                return RESULT;
            }
            case 11 :
            {
                Symbol    RESULT =null;
                ListDeclPredC a  = (ListDeclPredC) ((Symbol)stack.elementAt(tos-1)).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Block", 3, new PredicatesBlock(a));
                return RESULT;
            }
            case 12 :
            {
                Symbol    RESULT =null;
                ListInterpBlockC a  = (ListInterpBlockC) ((Symbol)stack.elementAt(tos-1)).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Block", 3, new InterpolantsBlock(a));
                return RESULT;
            }
            case 13 :
            {
                Symbol    RESULT =null;
                // Cases 13 to 15 read nothing from the stack. The node class alone records which
                // of the three section kinds matched.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("ExConstantsSec", 4, new ExistentialConstantsSec());
                return RESULT;
            }
            case 14 :
            {
                Symbol    RESULT =null;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("ExConstantsSec", 4, new NullConstantsSec());
                return RESULT;
            }
            case 15 :
            {
                Symbol    RESULT =null;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("ExConstantsSec", 4, new UniversalConstantsSec());
                return RESULT;
            }
            case 16 :
            {
                Symbol    RESULT =null;
                // The identifier list arrives complete from cases 82 and 83 and is wrapped as one
                // interpolant block.
                ListIdent a  = (ListIdent) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("InterpBlockC", 5, new IdentInterpBlock(a));
                return RESULT;
            }
            case 17 :
            {
                Symbol    RESULT =null;
                InterpBlockC a  = (InterpBlockC) ((Symbol)stack.peek()).value;
                    // Base case of a right-recursive list. The last element in the input is
                    // reduced first and seeds a one-element list, which case 18 then prepends to.
                    ListInterpBlockC l= new ListInterpBlockC();
                  l.addLast(a);
                RESULT = this.tableParser.getSymbolFactory().newSymbol("ListInterpBlockC", 6, l);
                return RESULT;
            }
            case 18 :
            {
                Symbol    RESULT =null;
                // The element is at tos-2 and the rest of the list is on top, with one unread
                // symbol between them. addFirst keeps input order: for A s B s C the reductions
                // give [C], then [B,C], then [A,B,C].
                InterpBlockC a  = (InterpBlockC) ((Symbol)stack.elementAt(tos-2)).value;
                ListInterpBlockC l  = (ListInterpBlockC) ((Symbol)stack.peek()).value;
              l.addFirst(a);
               RESULT = this.tableParser.getSymbolFactory().newSymbol("ListInterpBlockC", 6, l);
                return RESULT;
            }
            case 19 :
            {
                Symbol    RESULT =null;
                // The left operand is at tos-2 and the right one on top. The operator symbol at
                // tos-1 is not read because the node class already fixes the operator, and the
                // binary cases below that build a fixed node class follow this same three-slot
                // pattern.
                Expression a  = (Expression) ((Symbol)stack.elementAt(tos-2)).value;
                Expression b  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression", 7, new EquivExpr(a,b));
                return RESULT;
            }
            case 20 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.peek()).value;
                // Chain rule: the value from the next level is forwarded as the same object, with
                // no wrapper. The levels Expression to Expression11 only fix how operators group,
                // so a lone operand reaches the top as, for example, the same IdentExpr object.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression", 7, a);
                return RESULT;
            }
            case 21 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.elementAt(tos-2)).value;
                Expression b  = (Expression) ((Symbol)stack.peek()).value;
                // Implication and reverse implication share the Expression1 level and differ only
                // in the node class created. In both, a is the operand that came first in the
                // input and b the one after.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression1", 8, new ImpliesExpr(a,b));
                return RESULT;
            }
            case 22 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.elementAt(tos-2)).value;
                Expression b  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression1", 8, new ImpliedByExpr(a,b));
                return RESULT;
            }
            case 23 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression1", 8, a);
                return RESULT;
            }
            case 24 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.elementAt(tos-2)).value;
                Expression b  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression2", 9, new OrExpr(a,b));
                return RESULT;
            }
            case 25 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression2", 9, a);
                return RESULT;
            }
            case 26 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.elementAt(tos-2)).value;
                Expression b  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression3", 10, new AndExpr(a,b));
                return RESULT;
            }
            case 27 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression3", 10, a);
                return RESULT;
            }
            case 28 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.peek()).value;
                // Negation reads only the top value. The operator symbol below it exists only in
                // the production.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression4", 11, new NotExpr(a));
                return RESULT;
            }
            case 29 :
            {
                Symbol    RESULT =null;
                // Three consecutive values are read: quantifier kind, bound variables and body. In
                // this class the DeclBinder comes from case 86 (SingleDeclBinder) or case 87
                // (MultiDeclBinder), and the Quant from case 67 or 68.
                Quant a  = (Quant) ((Symbol)stack.elementAt(tos-2)).value;
                DeclBinder b  = (DeclBinder) ((Symbol)stack.elementAt(tos-1)).value;
              Expression c = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression4", 11, new QuantifiedExpr(a,b,c));
                return RESULT;
            }
            case 30 :
            {
                Symbol    RESULT =null;
                // The declaration is at tos-2 and the body on top, with one unread symbol between
                // them. The DeclSingleVarC value is the TypedVarDecl built by case 84, holding one
                // name only.
                DeclSingleVarC a  = (DeclSingleVarC) ((Symbol)stack.elementAt(tos-2)).value;
                Expression b  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression4", 11, new SingleVarBinderExpr(a,b));
                return RESULT;
            }
            case 31 :
            {
                Symbol    RESULT =null;
                // The argument list from cases 78 to 80 comes before the guarded expression, with
                // one unread symbol between them. An empty list from case 78 is passed on as an
                // empty ListArgC, not null.
                ListArgC a  = (ListArgC) ((Symbol)stack.elementAt(tos-2)).value;
                Expression b  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression4", 11, new TriggerExpr(a,b));
                return RESULT;
            }
            case 32 :
            {
                Symbol    RESULT =null;
                // The label is the raw String from the token at tos-2, not a node. LabeledExpr
                // pairs it with the expression on top.
                String a  = (String) ((Symbol)stack.elementAt(tos-2)).value;
                Expression b  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression4", 11, new LabeledExpr(a,b));
                return RESULT;
            }
            case 33 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression4", 11, a);
                return RESULT;
            }
            case 34 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.elementAt(tos-2)).value;
                // Unlike the other binary cases, the operator here is itself a value. The RelSym
                // at tos-1, built by cases 69 to 74, picks the comparison, so one RelationExpr
                // class covers all six relation kinds.
                RelSym b  = (RelSym) ((Symbol)stack.elementAt(tos-1)).value;
              Expression c = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression5", 12, new RelationExpr(a,b,c));
                return RESULT;
            }
            case 35 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression5", 12, a);
                return RESULT;
            }
            case 36 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.elementAt(tos-2)).value;
                Expression b  = (Expression) ((Symbol)stack.peek()).value;
                // Addition and subtraction share level Expression6. Like the other binary cases,
                // they keep the two operands in input order and do no arithmetic while parsing.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression6", 13, new PlusExpr(a,b));
                return RESULT;
            }
            case 37 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.elementAt(tos-2)).value;
                Expression b  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression6", 13, new MinusExpr(a,b));
                return RESULT;
            }
            case 38 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression6", 13, a);
                return RESULT;
            }
            case 39 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.elementAt(tos-2)).value;
                Expression b  = (Expression) ((Symbol)stack.peek()).value;
                // Multiplication and division nodes store both operands as written. Nothing here
                // evaluates them, so a literal zero divisor is accepted into the tree.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression7", 14, new MultExpr(a,b));
                return RESULT;
            }
            case 40 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.elementAt(tos-2)).value;
                Expression b  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression7", 14, new DivExpr(a,b));
                return RESULT;
            }
            case 41 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression7", 14, a);
                return RESULT;
            }
            case 42 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.elementAt(tos-2)).value;
                Expression b  = (Expression) ((Symbol)stack.peek()).value;
                // The three bitwise operators all build their nodes on level Expression8, each
                // from the two operands at tos-2 and tos.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression8", 15, new BitAndExpr(a,b));
                return RESULT;
            }
            case 43 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.elementAt(tos-2)).value;
                Expression b  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression8", 15, new BitOrExpr(a,b));
                return RESULT;
            }
            case 44 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.elementAt(tos-2)).value;
                Expression b  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression8", 15, new BitXorExpr(a,b));
                return RESULT;
            }
            case 45 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression8", 15, a);
                return RESULT;
            }
            case 46 :
            {
                Symbol    RESULT =null;
                // Cast: the target Type at tos-2 and the expression on top, with one unread symbol
                // between them. The Type is one of the nodes from cases 124 to 131.
                Type a  = (Type) ((Symbol)stack.elementAt(tos-2)).value;
                Expression b  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression9", 16, new CastExpr(a,b));
                return RESULT;
            }
            case 47 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.peek()).value;
                // Unary minus and plus become explicit nodes rather than being folded into a
                // literal. A minus applied by this rule to a number stays a UnaryMinusExpr around
                // a DecLitExpr.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression9", 16, new UnaryMinusExpr(a));
                return RESULT;
            }
            case 48 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression9", 16, new UnaryPlusExpr(a));
                return RESULT;
            }
            case 49 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression9", 16, a);
                return RESULT;
            }
            case 50 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.elementAt(tos-2)).value;
                Expression b  = (Expression) ((Symbol)stack.peek()).value;
                // Power is the only binary operator on level Expression10, between the unary level
                // Expression9 and the atoms of Expression11.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression10", 17, new PowExpr(a,b));
                return RESULT;
            }
            case 51 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression10", 17, a);
                return RESULT;
            }
            case 52 :
            {
                Symbol    RESULT =null;
                // This production has ten stack slots, from tos-9 to tos. The condition,
                // then-branch and else-branch sit four apart at tos-9, tos-5 and tos-1, and the
                // symbols between them and the one after the else-branch are not read.
                Expression a  = (Expression) ((Symbol)stack.elementAt(tos-9)).value;
                Expression b  = (Expression) ((Symbol)stack.elementAt(tos-5)).value;
                Expression c  = (Expression) ((Symbol)stack.elementAt(tos-1)).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression11", 18, new IfThenElseExpr(a,b,c));
                return RESULT;
            }
            case 53 :
            {
                Symbol    RESULT =null;
                // Absolute value reads its operand one below the top, so one unread symbol follows
                // it in this rule.
                Expression a  = (Expression) ((Symbol)stack.elementAt(tos-1)).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression11", 18, new AbsExpr(a));
                return RESULT;
            }
            case 54 :
            {
                Symbol    RESULT =null;
                NumLiteral a  = (NumLiteral) ((Symbol)stack.peek()).value;
                // Cases 54 to 56 each receive a NumLiteral. Only the production, and so the token
                // kind that matched, decides whether it becomes a decimal, hex or binary literal
                // node.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression11", 18, new DecLitExpr(a));
                return RESULT;
            }
            case 55 :
            {
                Symbol    RESULT =null;
                NumLiteral a  = (NumLiteral) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression11", 18, new HexLitExpr(a));
                return RESULT;
            }
            case 56 :
            {
                Symbol    RESULT =null;
                NumLiteral a  = (NumLiteral) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression11", 18, new BinLitExpr(a));
                return RESULT;
            }
            case 57 :
            {
                Symbol    RESULT =null;
                // Keeps the grouping as a BracedExpr node, unlike case 66, which forwards the
                // value at the same position without a wrapper.
                Expression a  = (Expression) ((Symbol)stack.elementAt(tos-1)).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression11", 18, new BracedExpr(a));
                return RESULT;
            }
            case 58 :
            {
                Symbol    RESULT =null;
                // ConstLeaf pairs the String at tos-1 with the NumLiteral on top. Both are raw
                // token values, with no symbol between them.
                String a  = (String) ((Symbol)stack.elementAt(tos-1)).value;
                NumLiteral b  = (NumLiteral) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression11", 18, new  ConstLeaf(a,b));
                return RESULT;
            }
            case 59 :
            {
                Symbol    RESULT =null;
                // Member access: the object expression at tos-2 and the member name, a raw String,
                // on top, with one unread symbol between them.
                Expression a  = (Expression) ((Symbol)stack.elementAt(tos-2)).value;
                String b  = (String) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression11", 18, new DotExpr(a,b));
                return RESULT;
            }
            case 60 :
            {
                Symbol    RESULT =null;
                // Six slots are used: the expression at tos-5 and the Type at tos-1. The four
                // other symbols of the production are not read.
                Expression a  = (Expression) ((Symbol)stack.elementAt(tos-5)).value;
                Type b  = (Type) ((Symbol)stack.elementAt(tos-1)).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression11", 18, new TypedExpr(a,b));
                return RESULT;
            }
            case 61 :
            {
                Symbol    RESULT =null;
                // Successor and predecessor both read the expression two below the top, so each
                // operand is followed by two unread symbols.
                Expression a  = (Expression) ((Symbol)stack.elementAt(tos-2)).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression11", 18, new SuccessorExpr(a));
                return RESULT;
            }
            case 62 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.elementAt(tos-2)).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression11", 18, new PredecessorExpr(a));
                return RESULT;
            }
            case 63 :
            {
                Symbol    RESULT =null;
                // Truth-value literals take nothing from the stack. A new node is created on each
                // reduction.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression11", 18, new  TrueExpr());
                return RESULT;
            }
            case 64 :
            {
                Symbol    RESULT =null;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression11", 18, new  FalseExpr());
                return RESULT;
            }
            case 65 :
            {
                Symbol    RESULT =null;
                // A bare identifier becomes an IdentExpr holding the token's String. No check that
                // the name is declared happens here.
                String a  = (String) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression11", 18, new IdentExpr(a));
                return RESULT;
            }
            case 66 :
            {
                Symbol    RESULT =null;
                // Forwards the inner expression at tos-1 with no node. Grouping written through
                // this rule leaves no trace in the tree beyond the order in which nodes nest.
                Expression a  = (Expression) ((Symbol)stack.elementAt(tos-1)).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Expression11", 18, a);
                return RESULT;
            }
            case 67 :
            {
                Symbol    RESULT =null;
                // Quantifier and relation-symbol cases read no values. Their node class records
                // which token matched, for use by cases 29 and 34.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Quant", 19, new UniversalQuant());
                return RESULT;
            }
            case 68 :
            {
                Symbol    RESULT =null;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Quant", 19, new ExistentialQuant());
                return RESULT;
            }
            case 69 :
            {
                Symbol    RESULT =null;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("RelSym", 20, new EqRelSym());
                return RESULT;
            }
            case 70 :
            {
                Symbol    RESULT =null;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("RelSym", 20, new NotEqRelSym());
                return RESULT;
            }
            case 71 :
            {
                Symbol    RESULT =null;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("RelSym", 20, new LeqRelSym());
                return RESULT;
            }
            case 72 :
            {
                Symbol    RESULT =null;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("RelSym", 20, new GeqRelSym());
                return RESULT;
            }
            case 73 :
            {
                Symbol    RESULT =null;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("RelSym", 20, new LtRelSym());
                return RESULT;
            }
            case 74 :
            {
                Symbol    RESULT =null;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("RelSym", 20, new GtRelSym());
                return RESULT;
            }
            case 75 :
            {
                Symbol    RESULT =null;
                // NoArgs stands for the empty alternative and WithArgs wraps the list at tos-1, so
                // an OptArgs value from these cases is a node rather than null.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("OptArgs", 21, new NoArgs());
                return RESULT;
            }
            case 76 :
            {
                Symbol    RESULT =null;
                ListArgC a  = (ListArgC) ((Symbol)stack.elementAt(tos-1)).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("OptArgs", 21, new WithArgs(a));
                return RESULT;
            }
            case 77 :
            {
                Symbol    RESULT =null;
                Expression a  = (Expression) ((Symbol)stack.peek()).value;
                // Each argument is an expression wrapped in ExprArg. ListArgC stores these
                // wrappers, not bare expressions.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("ArgC", 22, new ExprArg(a));
                return RESULT;
            }
            case 78 :
            {
                Symbol    RESULT =null;
                    // ListArgC has two base cases: this empty one, and the one-element case 79
                    // that case 80 prepends to. An empty argument list still yields a list object.
                    ListArgC l= new ListArgC();
                    RESULT= this.tableParser.getSymbolFactory().newSymbol("ListArgC", 23, l);
                return RESULT;
            }
            case 79 :
            {
                Symbol    RESULT =null;
                ArgC a  = (ArgC) ((Symbol)stack.peek()).value;
                    ListArgC l= new ListArgC();
                  l.addLast(a);
                RESULT = this.tableParser.getSymbolFactory().newSymbol("ListArgC", 23, l);
                return RESULT;
            }
            case 80 :
            {
                Symbol    RESULT =null;
                // For arguments e1 s e2 s e3 the reductions are case 79 giving [e3], then case 80
                // giving [e2,e3], then case 80 again giving [e1,e2,e3].
                ArgC a  = (ArgC) ((Symbol)stack.elementAt(tos-2)).value;
                ListArgC l  = (ListArgC) ((Symbol)stack.peek()).value;
              l.addFirst(a);
               RESULT = this.tableParser.getSymbolFactory().newSymbol("ListArgC", 23, l);
                return RESULT;
            }
            case 81 :
            {
                Symbol    RESULT =null;
                Type a  = (Type) ((Symbol)stack.elementAt(tos-1)).value;
                ListIdent b  = (ListIdent) ((Symbol)stack.peek()).value;
                // A constant declaration is one Type at tos-1 followed by the list of names on
                // top. Several constants of one type therefore become a single TypedConstDecl.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("DeclConstC", 24, new TypedConstDecl(a,b));
                return RESULT;
            }
            case 82 :
            {
                Symbol    RESULT =null;
                String a  = (String) ((Symbol)stack.peek()).value;
                    // Identifier lists are right-recursive like argument lists: the last name
                    // starts [c], and case 83 prepends each earlier name, so a, b, c ends as
                    // [a,b,c].
                    ListIdent l= new ListIdent();
                  l.addLast(a);
                RESULT = this.tableParser.getSymbolFactory().newSymbol("ListIdent", 25, l);
                return RESULT;
            }
            case 83 :
            {
                Symbol    RESULT =null;
                String a  = (String) ((Symbol)stack.elementAt(tos-2)).value;
                ListIdent l  = (ListIdent) ((Symbol)stack.peek()).value;
              l.addFirst(a);
               RESULT = this.tableParser.getSymbolFactory().newSymbol("ListIdent", 25, l);
                return RESULT;
            }
            case 84 :
            {
                Symbol    RESULT =null;
                Type a  = (Type) ((Symbol)stack.elementAt(tos-1)).value;
                String b  = (String) ((Symbol)stack.peek()).value;
                // The value built for DeclSingleVarC is a TypedVarDecl made from the type and the
                // name.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("DeclSingleVarC", 26, new TypedVarDecl(a,b));
                return RESULT;
            }
            case 85 :
            {
                Symbol    RESULT =null;
                Type a  = (Type) ((Symbol)stack.elementAt(tos-1)).value;
                ListIdent b  = (ListIdent) ((Symbol)stack.peek()).value;
                // Same shape as case 81, but for variables: one Type together with all the names
                // that share it.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("DeclVarC", 27, new TypedVarsDecl(a,b));
                return RESULT;
            }
            case 86 :
            {
                Symbol    RESULT =null;
                DeclVarC a  = (DeclVarC) ((Symbol)stack.elementAt(tos-1)).value;
                // Both binder cases read their value one below the top, so each rule ends with one
                // unread symbol after the declaration or the list.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("DeclBinder", 28, new SingleDeclBinder(a));
                return RESULT;
            }
            case 87 :
            {
                Symbol    RESULT =null;
                ListDeclVarC a  = (ListDeclVarC) ((Symbol)stack.elementAt(tos-1)).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("DeclBinder", 28, new MultiDeclBinder(a));
                return RESULT;
            }
            case 88 :
            {
                Symbol    RESULT =null;
                // The cast is to DeclVarC, so the value reduced for each element must be a DeclVarC
                // instance, or a ClassCastException ends the parse. The single-binder rule above
                // reads its value the same way.
                DeclVarC a  = (DeclVarC) ((Symbol)stack.peek()).value;
                    ListDeclVarC l= new ListDeclVarC();
                  l.addLast(a);
                RESULT = this.tableParser.getSymbolFactory().newSymbol("ListDeclVarC", 29, l);
                return RESULT;
            }
            case 89 :
            {
                Symbol    RESULT =null;
                // Prepends the declaration at tos-2 to the list on top, with one unread symbol
                // between them. d1 s d2 s d3 reduces to [d3], then [d2,d3], then [d1,d2,d3].
                DeclVarC a  = (DeclVarC) ((Symbol)stack.elementAt(tos-2)).value;
                ListDeclVarC l  = (ListDeclVarC) ((Symbol)stack.peek()).value;
              l.addFirst(a);
               RESULT = this.tableParser.getSymbolFactory().newSymbol("ListDeclVarC", 29, l);
                return RESULT;
            }
            case 90 :
            {
                Symbol    RESULT =null;
                ListFunOption a  = (ListFunOption) ((Symbol)stack.elementAt(tos-1)).value;
                DeclConstC b  = (DeclConstC) ((Symbol)stack.peek()).value;
                // Short form: options followed by a DeclConstC. A function declared this way
                // reuses the TypedConstDecl from case 81, so it can name several functions of one
                // type at once.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("DeclFunC", 30, new ConstFunDecl(a,b));
                return RESULT;
            }
            case 91 :
            {
                Symbol    RESULT =null;
                // The full form reads five consecutive values: options, result type, name, formal
                // arguments and optional body. In this class OptBody values are the ExprBody or
                // NoBody nodes of cases 122 and 123.
                ListFunOption a  = (ListFunOption) ((Symbol)stack.elementAt(tos-4)).value;
                Type b  = (Type) ((Symbol)stack.elementAt(tos-3)).value;
                String c  = (String) ((Symbol)stack.elementAt(tos-2)).value;
                FormalArgsC d  = (FormalArgsC) ((Symbol)stack.elementAt(tos-1)).value;
              OptBody e = (OptBody) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("DeclFunC", 30, new FullFunDecl(a,b,c,d,e));
                return RESULT;
            }
            case 92 :
            {
                Symbol    RESULT =null;
                    // Start of the left-recursive function list. Case 93 reads the list at tos-2
                    // because each function declaration is followed by one unread symbol.
                    ListDeclFunC l= new ListDeclFunC();
                    RESULT= this.tableParser.getSymbolFactory().newSymbol("ListDeclFunC", 31, l);
                return RESULT;
            }
            case 93 :
            {
                Symbol    RESULT =null;
                ListDeclFunC l  = (ListDeclFunC) ((Symbol)stack.elementAt(tos-2)).value;
                DeclFunC a  = (DeclFunC) ((Symbol)stack.elementAt(tos-1)).value;
               l.addLast(a);
               RESULT= this.tableParser.getSymbolFactory().newSymbol("ListDeclFunC", 31, l);
                return RESULT;
            }
            case 94 :
            {
                Symbol    RESULT =null;
                // Function options carry no values. The node class records which option token
                // matched.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("FunOption", 32, new PartialFunOption());
                return RESULT;
            }
            case 95 :
            {
                Symbol    RESULT =null;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("FunOption", 32, new RelationalFunOption());
                return RESULT;
            }
            case 96 :
            {
                Symbol    RESULT =null;
                    // The options list may stay empty. Repeated options are appended as written by
                    // case 97, so duplicates are kept.
                    ListFunOption l= new ListFunOption();
                    RESULT= this.tableParser.getSymbolFactory().newSymbol("ListFunOption", 33, l);
                return RESULT;
            }
            case 97 :
            {
                Symbol    RESULT =null;
                ListFunOption l  = (ListFunOption) ((Symbol)stack.elementAt(tos-1)).value;
                FunOption a  = (FunOption) ((Symbol)stack.peek()).value;
               l.addLast(a);
               RESULT= this.tableParser.getSymbolFactory().newSymbol("ListFunOption", 33, l);
                return RESULT;
            }
            case 98 :
            {
                Symbol    RESULT =null;
                String a  = (String) ((Symbol)stack.elementAt(tos-3)).value;
                ListDeclCtorC b  = (ListDeclCtorC) ((Symbol)stack.elementAt(tos-1)).value;
                // Algebraic sort: the name at tos-3 and the constructors at tos-1, with one unread
                // symbol between them and one after. Case 99 handles a name with no constructor
                // list.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("DeclSortC", 34, new AdtSortDecl(a,b));
                return RESULT;
            }
            case 99 :
            {
                Symbol    RESULT =null;
                String a  = (String) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("DeclSortC", 34, new PlainSortDecl(a));
                return RESULT;
            }
            case 100 :
            {
                Symbol    RESULT =null;
                    // Start of the left-recursive sort list. Like the function list, each element
                    // is followed by one unread symbol, so case 101 reads the list at tos-2.
                    ListDeclSortC l= new ListDeclSortC();
                    RESULT= this.tableParser.getSymbolFactory().newSymbol("ListDeclSortC", 35, l);
                return RESULT;
            }
            case 101 :
            {
                Symbol    RESULT =null;
                ListDeclSortC l  = (ListDeclSortC) ((Symbol)stack.elementAt(tos-2)).value;
                DeclSortC a  = (DeclSortC) ((Symbol)stack.elementAt(tos-1)).value;
               l.addLast(a);
               RESULT= this.tableParser.getSymbolFactory().newSymbol("ListDeclSortC", 35, l);
                return RESULT;
            }
            case 102 :
            {
                Symbol    RESULT =null;
                String a  = (String) ((Symbol)stack.elementAt(tos-1)).value;
                OptFormalArgs b  = (OptFormalArgs) ((Symbol)stack.peek()).value;
                // A constructor is a name followed by optional formal arguments, either
                // NoFormalArgs or WithFormalArgs from cases 111 and 112.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("DeclCtorC", 36, new CtorDecl(a,b));
                return RESULT;
            }
            case 103 :
            {
                Symbol    RESULT =null;
                    ListDeclCtorC l= new ListDeclCtorC();
                    RESULT= this.tableParser.getSymbolFactory().newSymbol("ListDeclCtorC", 37, l);
                return RESULT;
            }
            case 104 :
            {
                Symbol    RESULT =null;
                ListDeclCtorC l  = (ListDeclCtorC) ((Symbol)stack.elementAt(tos-2)).value;
                DeclCtorC a  = (DeclCtorC) ((Symbol)stack.elementAt(tos-1)).value;
               l.addLast(a);
               RESULT= this.tableParser.getSymbolFactory().newSymbol("ListDeclCtorC", 37, l);
                return RESULT;
            }
            case 105 :
            {
                Symbol    RESULT =null;
                DeclConstC a  = (DeclConstC) ((Symbol)stack.peek()).value;
                // Wraps the TypedConstDecl of case 81, so a constants section holds DeclConstantC
                // entries.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("DeclConstantC", 38, new ConstantDecl(a));
                return RESULT;
            }
            case 106 :
            {
                Symbol    RESULT =null;
                    ListDeclConstantC l= new ListDeclConstantC();
                    RESULT= this.tableParser.getSymbolFactory().newSymbol("ListDeclConstantC", 39, l);
                return RESULT;
            }
            case 107 :
            {
                Symbol    RESULT =null;
                ListDeclConstantC l  = (ListDeclConstantC) ((Symbol)stack.elementAt(tos-2)).value;
                DeclConstantC a  = (DeclConstantC) ((Symbol)stack.elementAt(tos-1)).value;
               l.addLast(a);
               RESULT= this.tableParser.getSymbolFactory().newSymbol("ListDeclConstantC", 39, l);
                return RESULT;
            }
            case 108 :
            {
                Symbol    RESULT =null;
                // Four consecutive values are read: options, name, optional formal arguments and
                // optional body. PredDecl has no result type, unlike FullFunDecl in case 91.
                ListPredOption a  = (ListPredOption) ((Symbol)stack.elementAt(tos-3)).value;
                String b  = (String) ((Symbol)stack.elementAt(tos-2)).value;
                OptFormalArgs c  = (OptFormalArgs) ((Symbol)stack.elementAt(tos-1)).value;
              OptBody d = (OptBody) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("DeclPredC", 40, new PredDecl(a,b,c,d));
                return RESULT;
            }
            case 109 :
            {
                Symbol    RESULT =null;
                    ListDeclPredC l= new ListDeclPredC();
                    RESULT= this.tableParser.getSymbolFactory().newSymbol("ListDeclPredC", 41, l);
                return RESULT;
            }
            case 110 :
            {
                Symbol    RESULT =null;
                ListDeclPredC l  = (ListDeclPredC) ((Symbol)stack.elementAt(tos-2)).value;
                DeclPredC a  = (DeclPredC) ((Symbol)stack.elementAt(tos-1)).value;
               l.addLast(a);
               RESULT= this.tableParser.getSymbolFactory().newSymbol("ListDeclPredC", 41, l);
                return RESULT;
            }
            case 111 :
            {
                Symbol    RESULT =null;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("OptFormalArgs", 42, new NoFormalArgs());
                return RESULT;
            }
            case 112 :
            {
                Symbol    RESULT =null;
                FormalArgsC a  = (FormalArgsC) ((Symbol)stack.peek()).value;
                // Wraps the FormalArgList built by case 113, so an empty and a present argument
                // list are told apart by node class.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("OptFormalArgs", 42, new WithFormalArgs(a));
                return RESULT;
            }
            case 113 :
            {
                Symbol    RESULT =null;
                // The arguments are at tos-1, with one unread symbol after them. Such a list holds
                // at least one entry, because its only builders, cases 116 and 117, have no empty
                // alternative.
                ListArgTypeC a  = (ListArgTypeC) ((Symbol)stack.elementAt(tos-1)).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("FormalArgsC", 43, new FormalArgList(a));
                return RESULT;
            }
            case 114 :
            {
                Symbol    RESULT =null;
                Type a  = (Type) ((Symbol)stack.peek()).value;
                // An argument is either a bare type, giving TypeOnlyArg, or a type followed by a
                // name, giving NamedTypeArg in case 115.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("ArgTypeC", 44, new TypeOnlyArg(a));
                return RESULT;
            }
            case 115 :
            {
                Symbol    RESULT =null;
                Type a  = (Type) ((Symbol)stack.elementAt(tos-1)).value;
                String b  = (String) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("ArgTypeC", 44, new NamedTypeArg(a,b));
                return RESULT;
            }
            case 116 :
            {
                Symbol    RESULT =null;
                ArgTypeC a  = (ArgTypeC) ((Symbol)stack.peek()).value;
                    ListArgTypeC l= new ListArgTypeC();
                  l.addLast(a);
                RESULT = this.tableParser.getSymbolFactory().newSymbol("ListArgTypeC", 45, l);
                return RESULT;
            }
            case 117 :
            {
                Symbol    RESULT =null;
                ArgTypeC a  = (ArgTypeC) ((Symbol)stack.elementAt(tos-2)).value;
                ListArgTypeC l  = (ListArgTypeC) ((Symbol)stack.peek()).value;
              // Prepends as in the other right-recursive lists, so argument types stay in input
              // order.
              l.addFirst(a);
               RESULT = this.tableParser.getSymbolFactory().newSymbol("ListArgTypeC", 45, l);
                return RESULT;
            }
            case 118 :
            {
                Symbol    RESULT =null;
                // Predicate options, like function options, carry no values and are told apart by
                // node class only.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("PredOption", 46, new NegMatchPredOption());
                return RESULT;
            }
            case 119 :
            {
                Symbol    RESULT =null;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("PredOption", 46, new NoMatchPredOption());
                return RESULT;
            }
            case 120 :
            {
                Symbol    RESULT =null;
                    ListPredOption l= new ListPredOption();
                    RESULT= this.tableParser.getSymbolFactory().newSymbol("ListPredOption", 47, l);
                return RESULT;
            }
            case 121 :
            {
                Symbol    RESULT =null;
                ListPredOption l  = (ListPredOption) ((Symbol)stack.elementAt(tos-1)).value;
                PredOption a  = (PredOption) ((Symbol)stack.peek()).value;
               // Appends each option in input order. Case 120 supplies the empty list that this
               // rule extends.
               l.addLast(a);
               RESULT= this.tableParser.getSymbolFactory().newSymbol("ListPredOption", 47, l);
                return RESULT;
            }
            case 122 :
            {
                Symbol    RESULT =null;
                // The body expression is one below the top, followed by one unread symbol. NoBody,
                // in case 123, is the alternative with no body.
                Expression a  = (Expression) ((Symbol)stack.elementAt(tos-1)).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("OptBody", 48, new ExprBody(a));
                return RESULT;
            }
            case 123 :
            {
                Symbol    RESULT =null;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("OptBody", 48, new NoBody());
                return RESULT;
            }
            case 124 :
            {
                Symbol    RESULT =null;
                // Built-in types read nothing from the stack. The node class alone identifies
                // them.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Type", 49, new IntType());
                return RESULT;
            }
            case 125 :
            {
                Symbol    RESULT =null;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Type", 49, new NatType());
                return RESULT;
            }
            case 126 :
            {
                Symbol    RESULT =null;
                // Interval type: the lower bound at tos-3 and the upper at tos-1. The bounds are
                // stored as built, and nothing here checks that the lower bound does not exceed
                // the upper.
                IntervalLower a  = (IntervalLower) ((Symbol)stack.elementAt(tos-3)).value;
                IntervalUpper b  = (IntervalUpper) ((Symbol)stack.elementAt(tos-1)).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Type", 49, new IntervalType(a,b));
                return RESULT;
            }
            case 127 :
            {
                Symbol    RESULT =null;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Type", 49, new BoolType());
                return RESULT;
            }
            case 128 :
            {
                Symbol    RESULT =null;
                // Reads bounds from the same positions as the interval case 126, but builds a
                // ModType from them.
                IntervalLower a  = (IntervalLower) ((Symbol)stack.elementAt(tos-3)).value;
                IntervalUpper b  = (IntervalUpper) ((Symbol)stack.elementAt(tos-1)).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Type", 49, new ModType(a,b));
                return RESULT;
            }
            case 129 :
            {
                Symbol    RESULT =null;
                // The bit-vector width stays the String taken from tos-1. It is not converted to a
                // number here, so a width too large for an int is not rejected at this stage.
                String a  = (String) ((Symbol)stack.elementAt(tos-1)).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Type", 49, new SignedBvType(a));
                return RESULT;
            }
            case 130 :
            {
                Symbol    RESULT =null;
                String a  = (String) ((Symbol)stack.elementAt(tos-1)).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Type", 49, new UnsignedBvType(a));
                return RESULT;
            }
            case 131 :
            {
                Symbol    RESULT =null;
                // Any identifier in a type position that no other type rule matched becomes a
                // SortType naming a sort.
                String a  = (String) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("Type", 49, new SortType(a));
                return RESULT;
            }
            case 132 :
            {
                Symbol    RESULT =null;
                // Interval bounds are kept as Strings. Infinity, a plain number and a negative
                // number each have their own production and node class, so the sign is carried by
                // NegNumLower rather than parsed here.
                RESULT = this.tableParser.getSymbolFactory().newSymbol("IntervalLower", 50, new InfLower());
                return RESULT;
            }
            case 133 :
            {
                Symbol    RESULT =null;
                String a  = (String) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("IntervalLower", 50, new NumLower(a));
                return RESULT;
            }
            case 134 :
            {
                Symbol    RESULT =null;
                String a  = (String) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("IntervalLower", 50, new NegNumLower(a));
                return RESULT;
            }
            case 135 :
            {
                Symbol    RESULT =null;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("IntervalUpper", 51, new InfUpper());
                return RESULT;
            }
            case 136 :
            {
                Symbol    RESULT =null;
                String a  = (String) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("IntervalUpper", 51, new NumUpper(a));
                return RESULT;
            }
            case 137 :
            {
                Symbol    RESULT =null;
                String a  = (String) ((Symbol)stack.peek()).value;
                RESULT = this.tableParser.getSymbolFactory().newSymbol("IntervalUpper", 51, new NegNumUpper(a));
                return RESULT;
            }
          // Reached only if the parse table asks for a production this switch lacks. rethrow never
          // returns; the throw keyword lets the compiler treat this branch as ending the method.
          default: throw rethrow(new Exception(
            "Invalid action number found in internal parse table"));
          }
  }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased at run time, so the Exception passed in is thrown
        // as it is, even though performAction declares no checked exceptions.
        throw (T) thrown;
    }
}
